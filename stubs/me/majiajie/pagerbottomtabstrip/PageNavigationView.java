// Stand-in for PagerBottomTabStrip's PageNavigationView: a bottom tab bar. It shows its tabs side by
// side (icon over title), the selected one with its checked icon and colour; a tap selects a tab
// and tells the listeners. The first tab starts selected.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends LinearLayout {

    final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    /** Set by MaterialBuilder.build(), before any tab is drawn. */
    private int defaultColor;
    private boolean tintIcon;
    private int selected = 0;

    private static final class Item {
        int drawable;
        int checkedDrawable;
        int checkedColor;
        String text;
        ImageView icon;
        TextView title;
        View dot;
    }

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Starts building the tabs; build() replaces any tabs built before. */
    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<Item> specs = new ArrayList<>();
        private int defaultColor = 0xFF999999;
        private boolean tintIcon = true;

        /** A tab: its icon, its icon when selected, its title and its colour when selected. */
        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            Item item = new Item();
            item.drawable = drawable;
            item.checkedDrawable = checkedDrawable;
            item.text = title;
            item.checkedColor = checkedColor;
            specs.add(item);
            return this;
        }

        /** The colour of tabs that are not selected. */
        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        /** Shows the icons in their own colours instead of tinting them. */
        public MaterialBuilder dontTintIcon() {
            tintIcon = false;
            return this;
        }

        public NavigationController build() {
            PageNavigationView.this.defaultColor = defaultColor;
            PageNavigationView.this.tintIcon = tintIcon;
            removeAllViews();
            items.clear();
            selected = 0;
            for (Item item : specs) {
                addTab(item);
            }
            render();
            return new NavigationController(PageNavigationView.this);
        }
    }

    private void addTab(Item item) {
        float density = getResources().getDisplayMetrics().density;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(getContext());
        item.icon = new ImageView(getContext());
        int iconSize = (int) (24 * density);
        iconBox.addView(item.icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        item.dot = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        item.dot.setBackground(dot);
        item.dot.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        iconBox.addView(item.dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        tab.addView(iconBox);
        item.title = new TextView(getContext());
        item.title.setText(item.text);
        item.title.setTextSize(12);
        tab.addView(item.title);

        final int index = items.size();
        tab.setOnClickListener(v -> select(index));
        items.add(item);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int index) {
        // A tap on the tab that is already selected stops here and no listener hears of it; this
        // stub has no way to report such a tap, unlike the library, whose
        // OnTabItemSelectedListener gets it through onRepeat.
        if (index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        render();
        for (SimpleTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, old);
        }
    }

    private void render() {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            boolean checked = i == selected;
            int color = checked ? item.checkedColor : defaultColor;
            item.icon.setImageResource(checked ? item.checkedDrawable : item.drawable);
            if (tintIcon) {
                item.icon.setColorFilter(color);
            } else {
                item.icon.clearColorFilter();
            }
            item.title.setTextColor(color);
        }
    }

    void setHasMessage(int index, boolean hasMessage) {
        items.get(index).dot.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
