/*
 * The span a summary covers: one day, one week or one month.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

public enum TimeRange {
    DAY,
    WEEK,
    MONTH
}
