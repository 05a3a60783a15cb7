/*
 * A progress bar wrapped with up to four optional text labels: title, right title, left and right.
 * It is configured from XML attributes at inflation or later through setters. A label is made
 * visible only when text is supplied, and nothing here hides it again. Max, progress and colours
 * are forwarded to the inner viewProgress bar.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextBinding;

public class ProgressAndText extends FrameLayout {

    private ViewProgressAndTextBinding binding;

    /**
     * Fallback ARGB colours used when the matching attribute is absent from the XML.
     */
    private int progressColor = 0xFF26D3FC;

    private int progressBarBgColor = 0xFFF6F6F6;

    private int titleColor = 0xFF999999;


    public ProgressAndText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressAndText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        binding = ViewProgressAndTextBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            //获取自定义属性
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressAndText, 0, 0);
            try {
                // getString returns null for an attribute that is not set. Each label below is
                // shown only when its string is non-null.
                String titleText = attributes.getString(R.styleable.ProgressAndText_titleText);
                String rightTitleText = attributes.getString(R.styleable.ProgressAndText_rightTitleText);
                String leftText = attributes.getString(R.styleable.ProgressAndText_leftText);
                String rightText = attributes.getString(R.styleable.ProgressAndText_rightText);
                // Overwrites the field default with the XML colour when one is given.
                titleColor = attributes.getColor(R.styleable.ProgressAndText_titleColor, titleColor);

                //动态显示内容 指定了文本才显示
                if (titleText != null) {
                    binding.viewProgressTitle.setVisibility(View.VISIBLE);
                    binding.viewProgressTitle.setText(titleText);
                }

                if (rightTitleText != null) {
                    binding.viewProgressTitleRight.setVisibility(View.VISIBLE);
                    binding.viewProgressTitleRight.setText(rightTitleText);
                }

                if (leftText != null) {
                    binding.viewProgressLeftText.setVisibility(View.VISIBLE);
                    binding.viewProgressLeftText.setText(leftText);
                }

                if (rightText != null) {
                    binding.viewProgressRightText.setVisibility(View.VISIBLE);
                    binding.viewProgressRightText.setText(rightText);
                }

                // Without attributes the bar defaults to max 100 and progress 10, which is 10%
                // filled.
                binding.viewProgress.setMax(attributes.getInteger(R.styleable.ProgressAndText_max, 100));
                binding.viewProgress.setProgress(attributes.getInteger(R.styleable.ProgressAndText_progress, 10));

                // Progress colour uses the ProgressAndText styleable index, while the background
                // colour below is read with a myprogressbar index from the same TypedArray.
                binding.viewProgress.setProgressColor(attributes.getColor(R.styleable.ProgressAndText_progressColor, progressColor));
                binding.viewProgress.setProgressBarBgColor(attributes.getColor(R.styleable.myprogressbar_progressBarBgColor, progressBarBgColor));
            } finally {
                attributes.recycle();
            }
        }
    }


    /**
     * Takes a float, unlike the integer read from XML, so fractional progress can be set at
     * runtime.
     */
    public void setProgress(float value) {
        binding.viewProgress.setProgress(value);
    }

    public void setMax(int value) {
        binding.viewProgress.setMax(value);
    }


    public void setTitleText(String value) {
        // A null value is ignored, leaving the label's previous text and visibility unchanged.
        if (value != null) {
            binding.viewProgressTitle.setVisibility(View.VISIBLE);
            binding.viewProgressTitle.setText(value);
        }
    }

    public void setLeftText(String value) {
        if (value != null) {
            binding.viewProgressLeftText.setVisibility(View.VISIBLE);
            binding.viewProgressLeftText.setText(value);
        }
    }

    public void setRightTitleText(String value) {
        // This setter has no null check, so it shows the label even when the value is null.
        binding.viewProgressTitleRight.setVisibility(View.VISIBLE);
        binding.viewProgressTitleRight.setText(value);
    }

    public void setRightText(String value) {
        if (value != null) {
            binding.viewProgressRightText.setVisibility(View.VISIBLE);
            binding.viewProgressRightText.setText(value);
        }
    }


    public void setProgressColor(int value) {
        binding.viewProgress.setProgressColor(value);
    }
}
