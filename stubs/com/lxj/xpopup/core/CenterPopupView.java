// Stand-in for XPopup's CenterPopupView: a full-size dimmed view that shows the subclass's layout
// (getImplLayoutId) centred, sized by getPopupWidth/getPopupHeight (0 = wrap its content) within
// getMaxWidth/getMaxHeight (0 = no limit). The layout is inflated and onCreate runs when the view
// is first attached to a window; dismiss removes it from its parent.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public class CenterPopupView extends FrameLayout {

    private boolean created;

    /**
     * A touch outside the content does not dismiss the popup in this stub, as it does in XPopup by
     * default.
     */
    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Nothing in this stub calls this method, so an animator a subclass returns has no effect.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * The view is removed at once in this stub, while XPopup plays the dismiss animation first.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (created) {
            return;
        }
        created = true;
        FrameLayout content = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
        int width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        addView(content, new LayoutParams(width, height, Gravity.CENTER));
        onCreate();
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0 || (MeasureSpec.getMode(measureSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(measureSpec) <= max)) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }
}
