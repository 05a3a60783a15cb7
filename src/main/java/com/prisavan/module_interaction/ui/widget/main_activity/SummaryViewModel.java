/*
 * Base for summary card models. It holds the time range and selected date passed to the
 * constructor, plus an isRTL flag that subclasses use to lay out text for right-to-left locales.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.core.text.TextUtilsCompat;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class SummaryViewModel<T> {

    /**
     * A value of 1 is the right-to-left layout direction. It is read from the default locale once
     * for each instance, when the instance is created.
     */
    public boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;

    public final TimeRange timeRange;
    public final Date selectedDate;
    private List<T> data;

    public SummaryViewModel(TimeRange timeRange, Date selectedDate, List<T> data) {
        this.timeRange = timeRange;
        this.selectedDate = selectedDate;
        this.data = data;
    }

    /**
     * Leaves data null; subclasses that use this constructor work from their own constructor
     * argument instead.
     */
    public SummaryViewModel(TimeRange timeRange, Date selectedDate) {
        this(timeRange, selectedDate, null);
    }

}
