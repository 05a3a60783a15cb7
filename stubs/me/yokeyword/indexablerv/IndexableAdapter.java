// Stand-in for IndexableRecyclerView's IndexableAdapter: supplies an IndexableLayout with its items
// and with the view holders of its title rows (one per index letter) and content rows.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas = new ArrayList<>();
    private IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Replaces the items (null means none); the layout indexes and sorts them again. May be called
     * off the main thread: the list is refreshed on the main thread.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        if (layout != null) {
            layout.index();
        }
    }

    /** Binds the rows again with the items as they are now, without sorting them again. */
    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }

    List<T> getDatas() {
        return datas;
    }

    void attach(IndexableLayout layout) {
        this.layout = layout;
    }
}
