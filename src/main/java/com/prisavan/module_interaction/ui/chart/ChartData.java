/*
 * Pairs one chart entry's data with optional FocusLine and PopupWindow styling; the one-argument
 * constructor leaves both null, so BaseChart skips them for that entry.
 */
package com.prisavan.module_interaction.ui.chart;

import java.io.Serializable;

public class ChartData<T extends ChartData.Data> implements Serializable {
    public static class Data implements Serializable {
        /**
         * BaseChart picks its default selection from entries where this is true.
         */
        public final boolean hasValue;

        public Data(boolean hasValue) {
            this.hasValue = hasValue;
        }
    }
    public final T data;
    public final FocusLine focusLine;
    public final PopupWindow popupWindow;

    public ChartData(T data) {
        this(data, null, null);
    }

    public ChartData(T data, FocusLine focusLine, PopupWindow popupWindow) {
        this.data = data;
        this.focusLine = focusLine;
        this.popupWindow = popupWindow;
    }
}
