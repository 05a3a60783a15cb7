// Stand-in for IndexableRecyclerView's IndexableLayout: a RecyclerView that lists an
// IndexableAdapter's items sorted under title rows of the first letter of their pinyin (A-Z, then
// "#" for the rest), with a letter bar on the right that scrolls to a letter when touched and, with
// setOverlayStyle_Center, shows the touched letter large in the middle.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class IndexableLayout extends FrameLayout {

    /** Sorts by index letter only, keeping the given order within a letter (the one mode here). */
    public static final int MODE_FAST = 0;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView overlay;
    private IndexableAdapter<IndexableEntity> adapter;
    /** Rows: a String is a title row, anything else an item of a content row. */
    private List<Object> rows = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> rowAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER);
        letterBar.setOnTouchListener(this::onLetterBarTouch);
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The mode is ignored and items are always sorted by first letter only, unlike the library,
     * which sorts by the mode it is given.
     */
    public void setCompareMode(int mode) {
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.attach(this);
        recyclerView.setAdapter(rowAdapter);
        index();
    }

    /** Shows the touched letter of the letter bar large in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            float density = getResources().getDisplayMetrics().density;
            overlay = new TextView(getContext());
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setGravity(Gravity.CENTER);
            overlay.setBackgroundColor(0x99000000);
            overlay.setVisibility(GONE);
            int size = (int) (72 * density);
            addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /** Gives each item its pinyin, sorts the items into rows and shows them. */
    void index() {
        List<IndexableEntity> items = new ArrayList<>(adapter.getDatas());
        final Map<IndexableEntity, String> pinyins = new IdentityHashMap<>();
        for (IndexableEntity item : items) {
            String pinyin = pinyinOf(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(pinyin);
            pinyins.put(item, pinyin);
        }
        Collections.sort(items, Comparator.comparingInt(item -> letterOrder(letterOf(pinyins.get(item)))));
        final List<Object> newRows = new ArrayList<>();
        final List<String> letters = new ArrayList<>();
        for (IndexableEntity item : items) {
            String letter = letterOf(pinyins.get(item));
            if (letters.isEmpty() || !letter.equals(letters.get(letters.size() - 1))) {
                newRows.add(letter);
                letters.add(letter);
            }
            newRows.add(item);
        }
        runOnMain(() -> {
            rows = newRows;
            rowAdapter.notifyDataSetChanged();
            showLetters(letters);
        });
    }

    void refresh() {
        runOnMain(rowAdapter::notifyDataSetChanged);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private static String pinyinOf(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (!Character.isWhitespace(c)) {
                    sb.append(Pinyin.toPinyin(c).toLowerCase());
                }
            }
        }
        return sb.toString();
    }

    /** "A"-"Z" from the first letter of the pinyin, "#" otherwise. */
    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static int letterOrder(String letter) {
        return letter.equals("#") ? 'Z' + 1 : letter.charAt(0);
    }

    private void showLetters(List<String> letters) {
        letterBar.removeAllViews();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            letterBar.addView(tv);
        }
    }

    private boolean onLetterBarTouch(View v, MotionEvent event) {
        if (letterBar.getChildCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) overlay.setVisibility(GONE);
            return true;
        }
        View first = letterBar.getChildAt(0);
        int index = (int) ((event.getY() - first.getTop()) / Math.max(first.getHeight(), 1));
        index = Math.max(0, Math.min(letterBar.getChildCount() - 1, index));
        String letter = ((TextView) letterBar.getChildAt(index)).getText().toString();
        int position = rows.indexOf(letter);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }
}
