/*
 * Returns the first entry of limitArr not below value, or the last entry.
 */
package com.prisavan.module_service.util;

public class ThresholdUtils {
    public static int upperLimit(int value, int[] limitArr){
        for (int i = 0; i < limitArr.length; i++)
            if (value <= limitArr[i])
                return limitArr[i];

            return limitArr[limitArr.length - 1];
    }
}
