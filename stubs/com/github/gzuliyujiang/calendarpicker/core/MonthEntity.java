// Stand-in for the AndroidPicker calendar's MonthEntity: holds the process-wide label calendar
// pickers show on today's date, which the app sets to its own translation.
package com.github.gzuliyujiang.calendarpicker.core;

public class MonthEntity {

    public static String STR_TODAY = "Today";
}
