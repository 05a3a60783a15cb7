/*
 * Limits an Android text field's content to a maximum number of UTF-8 bytes rather than
 * characters. filter measures the bytes of the incoming text and of the existing text that will
 * remain, then returns the input unchanged, a shortened prefix of it, or an empty string to reject
 * it. Any exception is logged and also rejects the input.
 */
package com.prisavan.module_service.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.nio.charset.StandardCharsets;

public class ByteSizeInputFilter implements InputFilter {
    /**
     * Upper bound in UTF-8 bytes for the whole field content after an edit.
     */
    private final int mMax;

    public ByteSizeInputFilter(int mMax) {
        this.mMax = mMax;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            //首先进行输入字节数的判断
            int inputBytes = source.subSequence(start, end).toString().getBytes(StandardCharsets.UTF_8).length;
            // Bytes that survive the edit: the whole existing text minus the span dstart..dend
            // being replaced. For example, replacing "b" in "abc" leaves 3 - 1 = 2.
            int destBytes = dest.toString().getBytes(StandardCharsets.UTF_8).length -
                    dest.toString().substring(dstart, dend).getBytes(StandardCharsets.UTF_8).length;

            //输入字节数超过可容纳的最大字节数，从尾部循环截减
            if (inputBytes > mMax && destBytes == 0) {
                // This branch runs only when the field will otherwise be empty. It drops one
                // character at a time from the tail until the rest fits. With mMax 4 and input
                // "你好" (6 bytes), i = 1 leaves "你" (3 bytes), which is returned.
                int inputPos = 0;
                for (int i = 0; i < end; i++) {
                    if ((source.subSequence(start, end - i).toString().getBytes(StandardCharsets.UTF_8).length <= mMax)) {
                        inputPos = i;
                        break;
                    }
                }
                end -= inputPos;
                return source.subSequence(start, end);
            }

            //此EditText原有字符已经超过最大限制，丢弃输入字符
            if (destBytes >= mMax) {
                return "";
            }

            //新输入的字符将导致剩余空间不足，从尾部循环截减
            if (inputBytes + destBytes > mMax) {
                int inputPos = 0;
                for (; inputPos < end; inputPos++) {
                    if ((source.subSequence(start, end - inputPos).toString().getBytes(StandardCharsets.UTF_8).length + destBytes <= mMax)) {
                        break;
                    }
                }
                end -= inputPos;
            }

            // Trimming can cut a surrogate pair in half, so a trailing high surrogate is dropped
            // as well. If nothing is left, the input is rejected.
            if (end > 0 && Character.isHighSurrogate(source.charAt(end - 1))) {
                end--;
                if (end == start) {
                    return "";
                }
            }

            return source.subSequence(start, end);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            return "";
        }
    }

    public int getMax() {
        return mMax;
    }
}
