/*
 * Indexes a list of entities into grouped rows and serves them to a RecyclerView. setDatas runs
 * index() on the calling thread, which writes each entity's pinyin back into it, buckets positions
 * by initial letter, sorts the buckets and puts a title row before each one. The resulting list
 * replaces wrappers on the main thread. getItemViewType, onBindViewHolder and the index lookups
 * used by IndexableLayout all read that one wrappers list, so they agree on row positions.
 * Subclasses supply the two kinds of view holder and their binding.
 */
package com.prisavan.module_interaction.ui.widget.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Adapter of an IndexableLayout. Given entities, it works out the pinyin of each index field,
 * groups the entities under their initial letter (A to Z, then "#" for the rest) and shows a
 * title row before each group.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final String OTHER_TITLE = "#";

    /**
     * Bound to the main looper so the row swap and notifyDataSetChanged run on the UI thread
     * whichever thread called setDatas.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced whole by setDatas and never edited in place here, so the list handed to
     * IndexCallback is the one shown until the next swap.
     */
    private List<EntityWrapper<T>> wrappers = new ArrayList<>();
    private OnItemContentClickListener<T> onItemContentClickListener;
    /**
     * 0 orders each group by full pinyin; any other mode keeps the given order within a group.
     */
    int compareMode = 0;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /**
     * The list is indexed at once; the rows are swapped in, and the callback told, on the main
     * thread, so this may be called from a filter thread. A null list clears the rows.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // Indexing happens before the post, on the caller's thread, so the main thread only swaps
        // a reference; compareMode is read at this moment.
        final List<EntityWrapper<T>> indexed = index(null == datas ? Collections.emptyList() : datas);
        mainHandler.post(() -> {
            wrappers = indexed;
            notifyDataSetChanged();
            if (null != callback) {
                callback.onFinished(indexed);
            }
        });
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> onItemContentClickListener) {
        this.onItemContentClickListener = onItemContentClickListener;
    }

    /**
     * Positions, not entities, are stored in the groups so each content row can keep its index in
     * datas.
     */
    private List<EntityWrapper<T>> index(List<T> datas) {
        // Maps each title to the positions of its entities in datas, in input order.
        Map<String, List<Integer>> groups = new LinkedHashMap<>();
        // pinyins.get(i) is entity i's pinyin, used by the in-group sort below.
        List<String> pinyins = new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String field = entity.getFieldIndexBy();
            StringBuilder pinyin = new StringBuilder();
            // A null field yields empty pinyin, which files the entity under #.
            if (null != field) {
                for (char c : field.toCharArray()) {
                    pinyin.append(Pinyin.toPinyin(c));
                }
            }
            String text = pinyin.toString().toLowerCase();
            // The lowercased pinyin is stored on the caller's entity as a side effect of indexing.
            entity.setFieldPinyinIndexBy(text);
            pinyins.add(text);
            // Only a start in A to Z gets its own title: pinyin "zhang" gives Z, while "3d" or an
            // empty string (initial ' ') gives #.
            char initial = text.isEmpty() ? ' ' : Character.toUpperCase(text.charAt(0));
            String title = initial >= 'A' && initial <= 'Z' ? String.valueOf(initial) : OTHER_TITLE;
            List<Integer> group = groups.get(title);
            if (null == group) {
                group = new ArrayList<>();
                groups.put(title, group);
            }
            group.add(i);
        }
        List<String> titles = new ArrayList<>(groups.keySet());
        // Letters sort alphabetically and # goes last; each title occurs once because titles are
        // map keys.
        Collections.sort(titles, (a, b) -> OTHER_TITLE.equals(a) ? 1 : OTHER_TITLE.equals(b) ? -1 : a.compareTo(b));
        List<EntityWrapper<T>> result = new ArrayList<>();
        for (String title : titles) {
            List<Integer> group = groups.get(title);
            // Collections.sort is stable, so entities with equal pinyin keep their input order;
            // with any other mode the whole group stays in input order.
            if (compareMode == 0) {
                Collections.sort(group, (a, b) -> pinyins.get(a).compareTo(pinyins.get(b)));
            }
            // Title rows use null data and -1 as position; isTitle relies on the null.
            result.add(new EntityWrapper<>(title, null, -1));
            for (int position : group) {
                result.add(new EntityWrapper<>(title, datas.get(position), position));
            }
        }
        return result;
    }

    /**
     * The index titles in list order.
     */
    List<String> getIndexTitles() {
        // Scans every row and builds a fresh list on each call.
        List<String> titles = new ArrayList<>();
        for (EntityWrapper<T> wrapper : wrappers) {
            if (wrapper.isTitle()) {
                titles.add(wrapper.getIndexTitle());
            }
        }
        return titles;
    }

    /**
     * Row of the title, or -1.
     */
    int getTitlePosition(String title) {
        // Linear search for the title row with that text; titles are unique, so at most one
        // matches.
        for (int i = 0; i < wrappers.size(); i++) {
            if (wrappers.get(i).isTitle() && wrappers.get(i).getIndexTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows map to TYPE_TITLE and all others to TYPE_CONTENT, which onCreateViewHolder
        // routes to the subclass's two factories.
        return wrappers.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> wrapper = wrappers.get(position);
        if (wrapper.isTitle()) {
            onBindTitleViewHolder(holder, wrapper.getIndexTitle());
            // Removes any click listener from a title row, so tapping a title does nothing through
            // this adapter.
            holder.itemView.setOnClickListener(null);
        } else {
            onBindContentViewHolder(holder, wrapper.getData());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so a row moved by a later
                // update reports its current row; NO_POSITION, during a pending update, drops the
                // click.
                int current = holder.getBindingAdapterPosition();
                if (null != onItemContentClickListener && current != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> clicked = wrappers.get(current);
                    // With entities whose pinyins are "bob" then "amy", rows are A title, amy, B
                    // title, bob: amy reports current 1 and original 1, bob reports current 3 and
                    // original 0.
                    onItemContentClickListener.onItemClick(v, clicked.getOriginalPosition(), current, clicked.getData());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return wrappers.size();
    }
}
