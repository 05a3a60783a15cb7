/*
 * Acts only when an EditText gains focus; focus loss and other view types are ignored. The
 * selection is collapsed to index text length, after the last character.
 */
package com.prisavan.module_service.util;

import android.view.View;
import android.widget.EditText;

/**
 * 获得焦点时将光标移到EditText末尾
 */
public class CursorLocationFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus && view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setSelection(editText.getText().length());
        }
    }
}
