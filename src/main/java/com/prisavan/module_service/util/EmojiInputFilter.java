package com.prisavan.module_service.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from the input: surrogate pairs (symbols outside the basic plane), the
 * miscellaneous-symbol and dingbat blocks, and the variation selector and zero-width joiner that
 * combine them. Other characters pass unchanged.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmojiChar(c)) {
                if (builder == null) {
                    builder = new StringBuilder(source.subSequence(start, i));
                }
            } else if (builder != null) {
                builder.append(c);
            }
        }
        // null keeps the source as typed.
        return builder;
    }

    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D
                || c == 0x20E3;
    }
}
