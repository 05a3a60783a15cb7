// Stand-in for the AndroidPicker calendar's WeekAdapter: holds the process-wide weekday labels
// (Sunday first) calendar pickers show as their header, which the app sets to its own translation.
package com.github.gzuliyujiang.calendarpicker.core;

public class WeekAdapter {

    public static String[] DATA = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
}
