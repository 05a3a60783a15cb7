/*
 * Builds a dialog pinned to the bottom of the window, with a header of cancel, title and OK above
 * a WheelLayout of three WheelView columns. Wheel contents live in dataHolder and positions in
 * indexHolder, and the WheelDataProvider both reads and writes them. setData or setDefaultValue
 * resets the positions and may map defaults to positions, and showData asks the provider to refill
 * the lists and pushes them into the wheels. When a wheel settles on a new row, its listener lets
 * the provider record the index, and the lists are refilled when the provider reports a change.
 * Until setData is called the wheels hold no items and ignore touches.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;

import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog with up to three scrolling wheels. A WheelDataProvider supplies the items, so a
 * wheel's items can follow another wheel's selection (days follow month and year). OK reports the
 * selected item of each wheel.
 */
public class MultiWheelPicker extends Dialog {

    /**
     * Receives the selected items; a hidden wheel gives null.
     */
    public interface OnLinkagePickedListener {
        void onLinkagePicked(Object first, Object second, Object third);
    }

    /**
     * Turns a wheel item into its text.
     */
    public interface Formatter {
        String formatItem(Object item);
    }

    protected final LinearLayout rootView;
    protected final LinearLayout headerView;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView okView;
    protected final WheelLayout wheelLayout;

    /**
     * Null until setData; the wheel listeners check for it, while applyData and showData assume it
     * is set.
     */
    protected WheelDataProvider provider;
    /**
     * Handed to the provider on every call; the same instances are kept for the dialog's whole
     * life.
     */
    protected final WheelDataHolder dataHolder = new WheelDataHolder();
    protected final WheelIndexHolder indexHolder = new WheelIndexHolder();
    /**
     * Kept until the next setDefaultValue and applied again each time applyData runs.
     */
    private Object firstDefault, secondDefault, thirdDefault;
    private boolean hasDefault = false;
    private OnLinkagePickedListener onLinkagePickedListener;

    public MultiWheelPicker(@NonNull Activity activity) {
        super(activity);
        Context context = activity;
        int padding = CalendarUtil.dipToPx(context, 16);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(0, padding / 2, 0, padding / 2);
        cancelView = newHeaderText(context, padding);
        cancelView.setText(R.string.device_ui_unbound_dialog_no);
        titleView = newHeaderText(context, padding);
        titleView.setTextColor(0xFF333333);
        okView = newHeaderText(context, padding);
        okView.setText(R.string.device_ui_unbound_dialog_yes);
        headerView.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        headerView.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelLayout = new WheelLayout(context);
        wheelLayout.setPadding(padding, 0, padding, padding);
        rootView.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first wheel also runs onFirstIndexChanged before the refresh, so a subclass sees the
        // provider's updated holders before the wheels are redrawn.
        wheelLayout.firstWheel.setOnSelectedListener(index -> {
            if (null != provider && provider.updateFirstIndex(dataHolder, indexHolder, index)) {
                onFirstIndexChanged();
                // showData calls setItems on every wheel, including the one that just moved, which
                // stops its settle animation and places it directly on its index.
                showData();
            }
        });
        wheelLayout.secondWheel.setOnSelectedListener(index -> {
            if (null != provider && provider.updateSecondIndex(dataHolder, indexHolder, index)) {
                showData();
            }
        });
        wheelLayout.thirdWheel.setOnSelectedListener(index -> {
            if (null != provider && provider.updateThirdIndex(dataHolder, indexHolder, index)) {
                showData();
            }
        });

        cancelView.setOnClickListener(v -> onCancelClick());
        okView.setOnClickListener(v -> {
            if (null != onLinkagePickedListener) {
                // The first and third wheels report null when hidden; the second is always shown,
                // so it reports its item, or null when its list is empty.
                onLinkagePickedListener.onLinkagePicked(
                        wheelLayout.firstWheel.getVisibility() == View.VISIBLE ? wheelLayout.firstWheel.getSelectedItem() : null,
                        wheelLayout.secondWheel.getSelectedItem(),
                        wheelLayout.thirdWheel.getVisibility() == View.VISIBLE ? wheelLayout.thirdWheel.getSelectedItem() : null);
            }
            // Closes whether or not a listener is set.
            dismiss();
        });

        // Rounds only the top corners, by 8 dp.
        setBackgroundColor(1, 8, Color.WHITE);
        setContentView(rootView);
        Window window = getWindow();
        if (null != window) {
            // A transparent window background lets the rounded corners of rootView show, and
            // Gravity.BOTTOM pins the dialog to the bottom edge of the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView newHeaderText(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xFF26D3FC);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            // Applied on each start so the dialog spans the full width and only wraps its height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Corner style 1 rounds the top corners, 2 all four, anything else none; the radius is in dp.
     */
    public void setBackgroundColor(int cornerStyle, int radiusDp, int color) {
        setBackgroundColor(rootView, cornerStyle, radiusDp, color);
    }

    /**
     * Sets the view's background as setBackgroundColor(int, int, int) does; CalendarPicker uses it too.
     */
    public static void setBackgroundColor(View view, int cornerStyle, int radiusDp, int color) {
        // Radius in pixels; for example, 8 dp at density 3 is 24.
        float r = CalendarUtil.dipToPx(view.getContext(), radiusDp);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (cornerStyle == 1) {
            // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded here.
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        } else if (cornerStyle == 2) {
            background.setCornerRadius(r);
        }
        view.setBackground(background);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public View getHeaderView() {
        return headerView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public WheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    /**
     * Values the wheels start on; null leaves a wheel at its first item. Works before or after
     * setData.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstDefault = first;
        secondDefault = second;
        thirdDefault = third;
        // Marks defaults as present even when all three are null; applyData then passes them to
        // fillWheelIndexHolder.
        hasDefault = true;
        // Before setData the values are only stored, and setData applies them.
        if (null != provider) {
            applyData();
        }
    }

    public void setData(WheelDataProvider provider) {
        this.provider = provider;
        applyData();
    }

    private void applyData() {
        // Positions are reset first so an earlier selection never carries over to a new provider;
        // defaults, when given, overwrite them.
        indexHolder.firstIndex = 0;
        indexHolder.secondIndex = 0;
        indexHolder.thirdIndex = 0;
        if (hasDefault) {
            provider.fillWheelIndexHolder(indexHolder, firstDefault, secondDefault, thirdDefault);
        }
        // GONE frees the wheel's weight, so the remaining wheels share the row width.
        wheelLayout.firstWheel.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        wheelLayout.thirdWheel.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        showData();
    }

    /**
     * Called after the first wheel moved and the provider rebuilt the items.
     */
    protected void onFirstIndexChanged() {
    }

    /**
     * The provider fills the lists and may adjust indexes first, so the wheels receive the
     * corrected positions; setItems clamps any index that is still outside its list.
     */
    protected void showData() {
        provider.fillWheelDataHolder(dataHolder, indexHolder);
        wheelLayout.firstWheel.setItems(dataHolder.firstList, indexHolder.firstIndex);
        wheelLayout.secondWheel.setItems(dataHolder.secondList, indexHolder.secondIndex);
        wheelLayout.thirdWheel.setItems(dataHolder.thirdList, indexHolder.thirdIndex);
    }

    protected void onCancelClick() {
        dismiss();
    }

    /**
     * The row of the three wheels.
     */
    public static class WheelLayout extends LinearLayout {
        final WheelView firstWheel;
        final WheelView secondWheel;
        final WheelView thirdWheel;

        public WheelLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            firstWheel = new WheelView(context, null);
            secondWheel = new WheelView(context, null);
            thirdWheel = new WheelView(context, null);
            // Weight 1 on each wheel gives each an equal share of the width.
            addView(firstWheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            addView(secondWheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            addView(thirdWheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        /**
         * A null formatter shows the item's own text.
         */
        public void setFormatter(@Nullable Formatter first, @Nullable Formatter second, @Nullable Formatter third) {
            firstWheel.setFormatter(first);
            secondWheel.setFormatter(second);
            thirdWheel.setFormatter(third);
        }
    }

    /**
     * One wheel: items scroll vertically under a fixed centre row, and a drag or fling settles on
     * the nearest item, which becomes the selection.
     */
    public static class WheelView extends View {

        interface OnSelectedListener {
            void onSelected(int index);
        }

        /**
         * Number of rows shown at once; it also fixes the view height at five item heights.
         */
        private static final int VISIBLE_ITEMS = 5;

        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint linePaint = new Paint();
        private final OverScroller scroller;
        /**
         * 40 dp per row; all scroll and draw math works in multiples of it.
         */
        private final int itemHeight;
        private List<?> items = Collections.emptyList();
        private Formatter formatter;
        private OnSelectedListener onSelectedListener;
        /**
         * Index of the row the wheel rests on; it changes only through setItems and settleTo.
         */
        private int selectedIndex = 0;
        /**
         * Scroll position in pixels: offset / itemHeight is the row at the centre, so offset 0
         * centres item 0. A drag keeps it between 0 and (size - 1) * itemHeight.
         */
        private int offset = 0;
        private float lastY;
        private float downY;
        /**
         * Set once the finger moves past touch slop from downY in the current gesture; it decides
         * between tap and drag on release.
         */
        private boolean dragged;
        private VelocityTracker velocityTracker;

        public WheelView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            scroller = new OverScroller(context);
            itemHeight = CalendarUtil.dipToPx(context, 40);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
            linePaint.setColor(0xFFE5E5E5);
            linePaint.setStrokeWidth(CalendarUtil.dipToPx(context, 1));
        }

        void setOnSelectedListener(OnSelectedListener onSelectedListener) {
            this.onSelectedListener = onSelectedListener;
        }

        void setFormatter(Formatter formatter) {
            this.formatter = formatter;
            invalidate();
        }

        /**
         * Shows the items with the given one selected; an index outside the list is clamped.
         */
        void setItems(List<?> items, int index) {
            // Null is treated as an empty list.
            this.items = null == items ? Collections.emptyList() : items;
            // Stops any settle animation, which would otherwise keep moving offset away from the
            // new position through computeScroll.
            scroller.forceFinished(true);
            // Assigned after items so that clamp uses the new size.
            selectedIndex = clamp(index);
            offset = selectedIndex * itemHeight;
            invalidate();
        }

        Object getSelectedItem() {
            // On an empty list clamp yields 0, so the empty check is what guards the get.
            return items.isEmpty() ? null : items.get(selectedIndex);
        }

        private int clamp(int index) {
            // With 3 items, index 5 becomes 2 and -1 becomes 0; with no items the result is 0.
            return Math.max(0, Math.min(index, items.size() - 1));
        }

        private String format(Object item) {
            // Without a formatter, String.valueOf gives the item's toString, or "null" for a null
            // item.
            return null != formatter ? formatter.formatItem(item) : String.valueOf(item);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is fixed at VISIBLE_ITEMS rows whatever the parent asks; width follows the
            // spec.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * VISIBLE_ITEMS);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int centerY = getHeight() / 2;
            float centerX = getWidth() / 2f;
            // Two lines bound the centre row, half a row above and below the middle.
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (int i = 0; i < items.size(); i++) {
                // Row i sits i rows below the centre, shifted up by offset; with itemHeight 120,
                // height 600 and offset 240, item 2 is at y 300, the centre, and item 0 is at 60.
                float y = centerY + i * itemHeight - offset;
                // Rows more than one row outside the view are skipped, since they would not be
                // visible.
                if (y < -itemHeight || y > getHeight() + itemHeight) {
                    continue;
                }
                // Rows fade and shrink with their distance from the centre row.
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
                // distance is 0 at the centre and 1 at two and a half rows away; below 0.2, that
                // is within half a row, the dark colour is used.
                textPaint.setColor(distance < 0.2f ? 0xFF333333 : 0xFF999999);
                // Set after setColor, which replaces the alpha; item 0 in the example above has
                // distance 0.8 and alpha (int)(255 * 0.44) = 112.
                textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
                // Subtracting the mean of ascent and descent moves the baseline so the glyphs are
                // centred vertically on y.
                canvas.drawText(format(items.get(i)), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With no items the wheel does not take the gesture, so touches reach other views.
            if (items.isEmpty()) {
                return false;
            }
            if (null == velocityTracker) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A touch stops any settle in progress and leaves offset where it is.
                    scroller.forceFinished(true);
                    lastY = event.getY();
                    downY = lastY;
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Once true it stays true for the rest of the gesture, even if the finger
                    // returns near downY.
                    dragged |= Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Moving the finger up lowers getY and raises offset, bringing later items to
                    // the centre; the result stays between the first and last row.
                    offset = Math.max(0, Math.min((items.size() - 1) * itemHeight, offset + (int) (lastY - event.getY())));
                    lastY = event.getY();
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Velocity in pixels per second; the tracker is recycled and cleared so the
                    // next ACTION_DOWN obtains a fresh one.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                    // A tap (no drag) on a row above or below the centre moves to that row.
                    int target;
                    // CANCEL never counts as a tap; it settles like a drag.
                    if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - getHeight() / 2f) > itemHeight / 2f) {
                        // The tapped row is offset plus the tap's distance from the middle, in
                        // rows: with offset 240, height 600, itemHeight 120 and a tap at y 450,
                        // (240 + 150) / 120 = 3.25 rounds to 3.
                        target = Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight);
                    } else {
                        // A fling projects a quarter second of motion: an upward fling of -2000
                        // px/s from offset 240 gives (240 + 500) / 120 = 6.17, which rounds to 6
                        // and is then clamped to the last item; with no velocity it snaps to the
                        // nearest row.
                        target = Math.round((offset - velocity * 0.25f) / itemHeight);
                    }
                    settleTo(clamp(target));
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        private void settleTo(int index) {
            // Animates offset from its current value to the target row over 250 ms; computeScroll
            // applies the steps.
            scroller.startScroll(0, offset, 0, index * itemHeight - offset, 250);
            // The listener fires at the start of the animation and only when the index changes, so
            // settling back on the same row reports nothing.
            if (index != selectedIndex) {
                selectedIndex = index;
                if (null != onSelectedListener) {
                    onSelectedListener.onSelected(index);
                }
            }
            // Starts the draw pass that drives computeScroll.
            invalidate();
        }

        @Override
        public void computeScroll() {
            // Called during drawing; each step sets offset and asks for another frame until the
            // scroller finishes.
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
            }
        }
    }
}
