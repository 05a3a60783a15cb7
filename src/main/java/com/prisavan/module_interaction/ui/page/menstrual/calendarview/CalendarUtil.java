/*
 * Converts dp to pixels for the calendar views.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;

/**
 * Unit helpers of the calendar views.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dipToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds: 52 dp at density 2.625 gives 136.5, then 137.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
