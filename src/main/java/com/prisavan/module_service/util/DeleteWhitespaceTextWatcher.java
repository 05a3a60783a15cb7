/*
 * Only afterTextChanged does anything; the other two callbacks are required by TextWatcher and
 * left empty.
 */
package com.prisavan.module_service.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Removes every whitespace character as soon as it is typed or pasted, so the field never holds
 * spaces (passwords, codes).
 */
public class DeleteWhitespaceTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Without flags, \s matches only space, tab, newline, vertical tab, form feed and carriage
        // return, so a non-breaking space stays.
        String stripped = text.replaceAll("\\s", "");
        // The replace calls this watcher again, which then finds nothing left to remove.
        if (!stripped.equals(text)) {
            // Nothing is replaced when no whitespace was found, which keeps ordinary typing
            // untouched.
            s.replace(0, s.length(), stripped);
        }
    }
}
