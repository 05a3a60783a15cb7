/*
 * Switches between two layers from an inflated data-binding layout. The read layer shows the bound
 * text; tapping it shows the write layer, focuses the EditText, moves the cursor to the end and
 * asks for the keyboard. The EditText's focus listener is what returns to the read layer when
 * focus leaves. Text flows through the ObservableField given to setTextValue, so clearing that
 * field updates both layers.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDefaultEditTextBinding;

/**
 * Text field bound to an ObservableField. It shows the text in a read layer; tapping it opens the
 * write layer with the focused EditText and a clear button, and losing focus returns to reading.
 */
public class DefaultEditText extends FrameLayout {

    private ViewDefaultEditTextBinding binding;

    public DefaultEditText(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DefaultEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The layout's android:hint shows in both layers while the text is empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        binding.textView.setHint(hint);
        binding.editText.setHint(hint);
    }

    private void initView(Context context) {
        binding = ViewDefaultEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        // Clearing goes through the bound field, so the text view, the edit text and the model
        // all see the empty text.
        binding.setCleanButtonClickListener(v -> {
            ObservableField<String> textValue = binding.getTextValue();
            // With no field bound yet, clearing does nothing.
            if (null != textValue) {
                textValue.set("");
            }
        });
        // The word beside the clean button: a tap on it is a tap on the button.
        findViewById(R.id.clean_word).setOnClickListener(v -> binding.cleanButton.performClick());
        binding.readLayer.setOnClickListener(v -> {
            showWriteLayer(true);
            // Layer switch, cursor and keyboard all follow only when focus is actually granted;
            // the cursor goes after the last character.
            if (binding.editText.requestFocus()) {
                binding.editText.setSelection(binding.editText.getText().length());
                InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
                if (null != imm) {
                    imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // Losing focus is the only path back to the read layer.
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> showWriteLayer(hasFocus));
        // Every instance starts in the read layer.
        showWriteLayer(false);
    }

    private void showWriteLayer(boolean write) {
        binding.writeLayer.setVisibility(write ? VISIBLE : GONE);
        binding.readLayer.setVisibility(write ? GONE : VISIBLE);
    }

    public void setTextValue(ObservableField<String> textValue) {
        binding.setTextValue(textValue);
        // Applies the binding at once, so the text shows without waiting for the next frame.
        binding.executePendingBindings();
    }

    public void setInputType(int inputType) {
        binding.editText.setInputType(inputType);
    }
}
