/*
 * Builds one TextView tab per title inside a horizontal LinearLayout and links it to a ViewPager2
 * in both directions. A tab's click sets the pager's current item, and the pager's onPageSelected
 * callback runs selectTab. selectTab is the single place that records currentTab, recolours every
 * tab, scrolls the row so the chosen tab is centred and requests a redraw. onDraw then paints the
 * indicator under currentTab. Calling setViewPager again rebuilds the tabs and moves the callback
 * from the previous pager to the new one.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Scrollable row of text tabs kept in step with a ViewPager2: tapping a tab shows its page, paging
 * selects its tab, and a bar under the selected tab marks it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF26D3FC;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tabPadding;
    private final int indicatorHeight;
    /**
     * Read by tabLayoutParams each time a tab is laid out, so it applies to tabs created later as
     * well as to those already present.
     */
    private boolean tabSpaceEqual = false;
    private ViewPager2 viewPager;
    /**
     * Index of the tab the indicator is drawn under; it may point past the last tab, and then
     * nothing is drawn.
     */
    private int currentTab = 0;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels; at density 2 the padding is 32 px and the
        // indicator 4 px.
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (16 * density);
        indicatorHeight = (int) (2 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab container to at least the viewport width, which the weighted
        // equal-width tabs need to fill the row when their titles fit.
        setFillViewport(true);
        // The scroll view is a ViewGroup, which skips onDraw unless this flag is cleared; without
        // it the indicator never appears.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Equal tabs share the row width; otherwise each tab is as wide as its title.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        // Existing tabs get fresh params, so the mode can be switched before or after
        // setViewPager.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        // Unregisters from the previous pager so that pager no longer drives this row after the
        // swap.
        if (null != this.viewPager) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Each listener captures its own position and the pager passed in this call.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, tabLayoutParams());
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Syncs colours and indicator with the pager's current page right away, without waiting
        // for a page change.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Gives the pager an adapter over the fragments when it has none, then binds the titles.
     */
    public void setViewPager(ViewPager2 viewPager, String[] titles, FragmentActivity activity, List<Fragment> fragments) {
        // An adapter already on the pager is kept, and the fragment list is then unused; titles
        // and fragments are matched by index.
        if (null == viewPager.getAdapter()) {
            viewPager.setAdapter(new FragmentStateAdapter(activity) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            });
        }
        setViewPager(viewPager, titles);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Equal mode gives each tab zero width and weight 1, so the row width is split evenly;
        // otherwise a tab wraps its title plus padding.
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void selectTab(int position) {
        currentTab = position;
        // Every child is a TextView created in setViewPager, so the cast holds.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        // getChildAt gives null for an index outside the tabs, so an out-of-range position leaves
        // every tab grey and skips the scroll.
        View tab = tabsContainer.getChildAt(position);
        if (null != tab) {
            // Scrolls so the tab sits in the middle of the view: with the tab's left at 300, 100
            // wide, in a 400-wide view, the target is 300 - 150 = 150; HorizontalScrollView keeps
            // the scroll inside its range at either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Forces onDraw so the indicator moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (null != tab) {
            // The canvas is already shifted by the scroll offset, so container coordinates match;
            // the bar is inset by the padding to span the title, and fills the bottom
            // indicatorHeight pixels.
            canvas.drawRect(tab.getLeft() + tabPadding, getHeight() - indicatorHeight, tab.getRight() - tabPadding, getHeight(), indicatorPaint);
        }
    }
}
