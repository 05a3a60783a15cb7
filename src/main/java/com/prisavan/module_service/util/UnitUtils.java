/*
 * Decides whether a locale uses metric units, and maps each Unit to its localized format string.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;

import java.util.Locale;

public class UnitUtils {

  public static boolean isMetric() {
    return isMetric(Locale.getDefault());
  }

  /**
   * @param locale 国家地区
   * @return true：公制 1公里(千米) = 1000m
   */
  public static boolean isMetric(Locale locale) {
    // Only country codes US, GB, MM and LR count as non-metric; a null locale counts as metric.
    if (locale != null) {
      String country = locale.getCountry().toUpperCase();
      return !("US".equals(country) || "GB".equals(country) || "MM".equals((country)) || "LR".equals((country)));
    }
    return true;
  }

  public enum Unit {
    KCAL,
    BPM,
    KM,
    HOUR,
    MIN
  }

  public static String formatUnit(Unit unit) {
    // A null unit gives null.
    if (unit == null) return null;
    switch (unit) {
      case KCAL:
        return ResourceUtils.getString(R.string.base_unit_format_kcal);
      case BPM:
        return ResourceUtils.getString(R.string.base_unit_format_bpm);
      case KM:
        return ResourceUtils.getString(R.string.base_unit_format_km);
      case HOUR:
        return ResourceUtils.getString(R.string.base_unit_format_hour);
      case MIN:
        return ResourceUtils.getString(R.string.base_unit_format_min);
    }
    return null;
  }

}
