/*
 * Maps menstrual-cycle states to display labels, ARGB colors and calendar schemes. getCalendar
 * turns one PhysiologicalPeriod day into a Calendar whose scheme is the name of a constant here,
 * chosen by period type and the forecast, start and end flags; because the scheme is the
 * constant's name, valueOf can turn it back into the constant that the MenstrualStyle overloads of
 * getString and getColor take. The PhysiologicalPeriod overloads switch on the period type
 * directly and treat every type other than Menstrual, Ovulation and EasyPregnancy as the safe
 * period.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.util.ResourceUtils;

public enum MenstrualStyle {
    MenstrualPeriodStart,
    MenstrualPeriod,
    MenstrualPeriodEnd,
    PredictedMenstrualPeriodStart,
    PredictedMenstrualPeriod,
    PredictedMenstrualPeriodEnd,
    FertilePeriodStart,
    FertilePeriod,
    FertilePeriodEnd,
    OvulationDay,
    /**
     * Today and StateTag have no case in getString or getColor, so they get an empty label and the
     * fallback color 0xFFFFFFFF.
     */
    Today,
    StateTag,
    SafePeriod,

    ;

    /**
     * predicted only changes the fertile and ovulation labels; menstrual states carry prediction
     * in their own Predicted constants instead. Null gives null, while a constant with no case
     * gives an empty string, so callers see two different results for "no label".
     */
    public static String getString(MenstrualStyle style, boolean predicted) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case MenstrualPeriodStart:
            case MenstrualPeriod:
            case MenstrualPeriodEnd:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual);
            case PredictedMenstrualPeriodStart:
            case PredictedMenstrualPeriod:
            case PredictedMenstrualPeriodEnd:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_predicted);
            case SafePeriod:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
            case FertilePeriodStart:
            case FertilePeriod:
            case FertilePeriodEnd:
                return predicted ? ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_predicted_fertile)
                        : ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
            case OvulationDay:
                return predicted ? ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_ovulation_fertile)
                        : ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_ovulation_title);
        }
        return "";
    }

    /**
     * Ovulation and EasyPregnancy both get the fertile title, and any other type falls to the safe
     * title; a null period or period type throws NullPointerException, unlike the null check in
     * the MenstrualStyle overload.
     */
    public static String getString(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual_title);
            case Ovulation:
            case EasyPregnancy:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
            default:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
        }
    }

    /**
     * Returns the same string as getString(PhysiologicalPeriod) for each period type, with the
     * same NullPointerException on a null period or type.
     */
    public static String getAbbrString(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual_title);
            case Ovulation:
            case EasyPregnancy:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
            default:
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
        }
    }

    /**
     * Actual and predicted menstrual states share one color, and ovulation shares the fertile
     * color, so color alone does not tell them apart; null and constants with no case get
     * 0xFFFFFFFF.
     */
    public static int getColor(MenstrualStyle style) {
        if (style == null) {
            return 0xFFFFFFFF;
        }
        switch (style) {
            case MenstrualPeriodStart:
            case MenstrualPeriod:
            case MenstrualPeriodEnd:
            case PredictedMenstrualPeriodStart:
            case PredictedMenstrualPeriod:
            case PredictedMenstrualPeriodEnd:
                return 0xFFFF9DB6;
            case SafePeriod:
                return 0xFF1DAE00;
            case FertilePeriodStart:
            case FertilePeriod:
            case FertilePeriodEnd:
            case OvulationDay:
                return 0xFFE6BFFF;
        }
        return 0xFFFFFFFF;
    }

    /**
     * For Menstrual this returns 0xFFFFBDCE, not the 0xFFFF9DB6 of the MenstrualStyle overload, so
     * a menstrual day gets a different color depending on which overload is used.
     */
    public static int getColor(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual:
                return 0xFFFFBDCE;
            case Ovulation:
                return 0xFFE6BFFF;
            case EasyPregnancy:
                return 0xFFE6BFFF;
            default:
                return 0xFF1DAE00;
        }
    }

    /**
     * year and month come from the caller, and only the day comes from period.
     */
    public static Calendar getCalendar(Integer year, Integer month, PhysiologicalPeriod period) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(period.getDay());
        // The forecast flag is checked only for Menstrual; Ovulation and EasyPregnancy get the
        // same schemes whether forecast or not. Start is checked before end, so a one-day period
        // with both flags set gets the Start scheme.
        switch (period.getPeriod()) {
            case Menstrual:
                if (period.isForecast()) {
                    if (period.isStart()) {
                        calendar.setScheme(String.valueOf(PredictedMenstrualPeriodStart));
                    } else if (period.isEnd()) {
                        calendar.setScheme(String.valueOf(PredictedMenstrualPeriodEnd));
                    } else {
                        calendar.setScheme(String.valueOf(PredictedMenstrualPeriod));
                    }
                } else {
                    if (period.isStart()) {
                        calendar.setScheme(String.valueOf(MenstrualPeriodStart));
                    } else if (period.isEnd()) {
                        calendar.setScheme(String.valueOf(MenstrualPeriodEnd));
                    } else {
                        calendar.setScheme(String.valueOf(MenstrualPeriod));
                    }
                }
                break;
            case Ovulation:
                // All three branches set OvulationDay, so an ovulation day never gets a separate
                // start or end scheme.
                if(period.isStart()){
                    calendar.setScheme(String.valueOf(OvulationDay));
                }else if (period.isEnd()){
                    calendar.setScheme(String.valueOf(OvulationDay));
                }else {
                    calendar.setScheme(String.valueOf(OvulationDay));
                }
                break;
            case EasyPregnancy:
                if (period.isStart()) {
                    calendar.setScheme(String.valueOf(FertilePeriodStart));
                } else if (period.isEnd()) {
                    calendar.setScheme(String.valueOf(FertilePeriodEnd));
                } else {
                    calendar.setScheme(String.valueOf(FertilePeriod));
                }
                break;
            default:
                // Any other period type becomes SafePeriod, matching the default label and color
                // of the PhysiologicalPeriod overloads.
                calendar.setScheme(String.valueOf(SafePeriod));
                break;
        }
        return calendar;
    }
}
