/*
 * Builds an app bar from an inflated binding layout with a back button, a title, a text action
 * (action0) and three icon actions (action1 to action3). XML attributes set the first background,
 * title, text and icons in initView, and the setters change them later at run time. An action is
 * made visible only when it gets non-empty text or a non-null icon, and the setters hide it again
 * when given empty text or null. The listener setters wrap each non-null listener in a
 * ThrottledClickListener, and action0 forwards taps to action1 until it gets a listener of its
 * own.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewAppBarBinding;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class AppBarView extends FrameLayout {

    /**
     * Public so pages can reach the child views directly; any change made through it skips the
     * visibility rules kept by the setters below.
     */
    public final ViewAppBarBinding binding;

    public AppBarView(@NonNull Context context) {
        super(context);
        // Inflated and attached to this layout before initView runs, because initView writes to
        // the binding's views; the two-argument constructor keeps the same order.
        binding = ViewAppBarBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, null);
    }

    public AppBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAppBarBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            // No default style attribute or resource is given, so no style is applied beyond what
            // the tag and theme supply; the finally block recycles the array even if a lookup
            // throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppBarView, 0, 0);
            try {
                if (typedArray.hasValue(R.styleable.AppBarView_backgroundColor)) {
                    binding.container.setBackgroundColor(typedArray.getColor(R.styleable.AppBarView_backgroundColor, ContextCompat.getColor(context, R.color.primary_color)));
                }
                // Checked after the colour, so when both attributes are set the image replaces the
                // colour as the container background.
                if (typedArray.hasValue(R.styleable.AppBarView_backgroundImage)) {
                    binding.container.setBackground(typedArray.getDrawable(R.styleable.AppBarView_backgroundImage));
                }
                // An absent title attribute reads as null, which leaves the title text empty.
                binding.title.setText(typedArray.getText(R.styleable.AppBarView_title));
                CharSequence action0Text = typedArray.getText(R.styleable.AppBarView_action0Text);
                if (!TextUtils.isEmpty(action0Text)) {
                    binding.action0.setText(action0Text);
                    binding.action0.setVisibility(VISIBLE);
                }
                // Each icon is shown only when its attribute resolves to a drawable; icons without
                // one keep whatever visibility the layout gives them.
                Drawable action1Icon = typedArray.getDrawable(R.styleable.AppBarView_action1Icon);
                if (null != action1Icon) {
                    binding.action1.setImageDrawable(action1Icon);
                    binding.action1.setVisibility(VISIBLE);
                }
                Drawable action2Icon = typedArray.getDrawable(R.styleable.AppBarView_action2Icon);
                if (null != action2Icon) {
                    binding.action2.setImageDrawable(action2Icon);
                    binding.action2.setVisibility(VISIBLE);
                }
                Drawable action3Icon = typedArray.getDrawable(R.styleable.AppBarView_action3Icon);
                if (null != action3Icon) {
                    binding.action3.setImageDrawable(action3Icon);
                    binding.action3.setVisibility(VISIBLE);
                }
            } finally {
                typedArray.recycle();
            }
        }
        // action0 is the word beside action1: until a page gives it a listener of its own, a tap on
        // the word is a tap on the icon.
        binding.action0.setOnClickListener(v -> binding.action1.performClick());
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setAction0Text(String action0Text) {
        // Empty or null text only hides action0; its previous text stays set on the view.
        if (!TextUtils.isEmpty(action0Text)) {
            binding.action0.setText(action0Text);
            binding.action0.setVisibility(VISIBLE);
        } else {
            binding.action0.setVisibility(GONE);
        }
    }

    public void setAction1Icon(Drawable action1Icon) {
        if (action1Icon != null) {
            binding.action1.setImageDrawable(action1Icon);
            binding.action1.setVisibility(VISIBLE);
        } else {
            binding.action1.setVisibility(GONE);
        }
        // A word given to action0 shows and hides with the icon it names.
        if (!TextUtils.isEmpty(binding.action0.getText())) {
            binding.action0.setVisibility(binding.action1.getVisibility());
        }
    }

    public void setAction2Icon(Drawable action2Icon) {
        if (action2Icon != null) {
            binding.action2.setImageDrawable(action2Icon);
            binding.action2.setVisibility(VISIBLE);
        } else {
            binding.action2.setVisibility(GONE);
        }
    }

    public void setAction3Icon(Drawable action3Icon) {
        if (action3Icon != null) {
            binding.action3.setImageDrawable(action3Icon);
            binding.action3.setVisibility(VISIBLE);
        } else {
            binding.action3.setVisibility(GONE);
        }
    }

    public void setOnBackClickListener(@Nullable View.OnClickListener onClickListener) {
        // The back button is shown only while a listener is set; passing null hides it and drops
        // the old listener.
        binding.back.setVisibility(onClickListener != null ? VISIBLE : GONE);
        if (null == onClickListener) {
            binding.back.setOnClickListener(null);
        } else {
            binding.back.setOnClickListener(new ThrottledClickListener(onClickListener));
        }
    }

    /**
     * Replaces the forwarding listener set in initView, so after passing null a tap on action0
     * does nothing instead of reaching action1.
     */
    public void setOnAction0ClickListener(@Nullable View.OnClickListener onClickListener) {
        if (null == onClickListener) {
            binding.action0.setOnClickListener(null);
        } else {
            binding.action0.setOnClickListener(new ThrottledClickListener(onClickListener));
        }
    }

    public void setOnAction1ClickListener(@Nullable View.OnClickListener onClickListener) {
        if (null == onClickListener) {
            binding.action1.setOnClickListener(null);
        } else {
            binding.action1.setOnClickListener(new ThrottledClickListener(onClickListener));
        }
    }

    /**
     * Unlike setOnAction1ClickListener, this installs the listener as given, without the
     * ThrottledClickListener wrapper; while action0 keeps its default listener, a tap on action0
     * also reaches it through performClick.
     */
    public void setOnAction1ClickListeners(OnClickListener listener){
        binding.action1.setOnClickListener(listener);
    }

    public void setOnAction2ClickListener(@Nullable View.OnClickListener onClickListener) {
        if (null == onClickListener) {
            binding.action2.setOnClickListener(null);
        } else {
            binding.action2.setOnClickListener(new ThrottledClickListener(onClickListener));
        }
    }

    public void setOnAction3ClickListener(@Nullable View.OnClickListener onClickListener) {
        if (null == onClickListener) {
            binding.action3.setOnClickListener(null);
        } else {
            binding.action3.setOnClickListener(new ThrottledClickListener(onClickListener));
        }
    }
}
