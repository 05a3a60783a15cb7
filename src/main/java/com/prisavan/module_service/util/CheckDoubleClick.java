/*
 * Reports whether the same call site invoked this method again within 500 ms. The key is the
 * caller's file name plus line number, and each call records its time in a shared static map.
 */
package com.prisavan.module_service.util;

import java.util.HashMap;
import java.util.Map;

public class CheckDoubleClick {
    private static Map<String, Long> records = new HashMap<>();

    public static boolean isFastDoubleClick() {
        // The map is emptied once it holds more than 500 call sites, which keeps its size bounded.
        if (records.size() > 500) {
            records.clear();
        }

        // Index 0 is this method and index 1 is its caller.
        StackTraceElement e = new Throwable().getStackTrace()[1];
        String key = e.getFileName() + e.getLineNumber();

        Long lastClick = records.get(key);

        long currentTime = System.currentTimeMillis();

        records.put(key, currentTime);

        long deltaTime = currentTime - (lastClick == null ? 0L : lastClick);
        return 0 < deltaTime && deltaTime < 500L;
    }
}
