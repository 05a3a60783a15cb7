/*
 * Converts a length in one of six Android units to pixels, using the display metrics of the
 * running BaseApplication instance.
 */
package com.prisavan.module_service.util;

import android.util.TypedValue;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DimensionUtils {
    public enum Unit {
        PX(TypedValue.COMPLEX_UNIT_PX),
        DIP(TypedValue.COMPLEX_UNIT_DIP),
        SP(TypedValue.COMPLEX_UNIT_SP),
        PT(TypedValue.COMPLEX_UNIT_PT),
        IN(TypedValue.COMPLEX_UNIT_IN),
        MM(TypedValue.COMPLEX_UNIT_MM);

        private int value;

        private Unit(int value) {
            this.value = value;
        }
    }

    /**
     * For example, 16 DIP at density 2.0 returns 32.0, while PX returns the value unchanged.
     */
    public static float applyDimension(float value, Unit unit) {
        return TypedValue.applyDimension(unit.value, value, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }
}
