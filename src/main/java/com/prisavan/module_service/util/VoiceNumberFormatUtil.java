/*
 * Turns numbers into ordered lists of raw-resource URIs, one recorded clip per spoken word, so
 * VoiceUtils can play them back to back. The public methods read the default locale's language and
 * pick one of two paths. The Chinese path uses digit clips from ZhNum and place-unit clips from
 * zhUnit. The English path uses word clips from enNum and enUnit, grouped in thousands. Decimals
 * split at the point: the whole part goes through an integer formatter, then a point clip, then
 * each fraction digit on its own. Every private method except formatIntegerEN catches its own
 * exceptions, logs them and returns the list built so far; formatIntegerZh also appends a zero
 * clip.
 */
package com.prisavan.module_service.util;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

//用于将数字的拼接成 {@link Uri} 用于播放
public class VoiceNumberFormatUtil {
    /**
     * Place-unit clips indexed by a digit's distance from the end of the number. Index 0 is null
     * because the units digit takes no unit word, and indices 5 to 7 reuse the ten, hundred and
     * thousand clips. The array length limits formatIntegerZh to eight digits; a longer number
     * indexes past the end and lands in that method's catch.
     */
    static Uri[] zhUnit = new Uri[]{
            null,
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_100),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1000),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10000),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10),  // 十万
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_100),  // 百万
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1000),  // 千万
    };


    /**
     * Chinese digit clips, indexed by the digit value 0 to 9.
     */
    static Uri[] ZhNum = new Uri[]{
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_0),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_2),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_3),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_4),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_5),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_6),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_7),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_8),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_9),
    };

    /**
     * English word clips indexed by the value they speak. Slots 0 to 20 each hold a clip; above
     * that only multiples of ten up to 90 do, with nulls between. For non-negative input
     * formatIntegerEN reads only the filled slots, because it splits 21 to 99 into a tens index
     * and a units index: 47 plays enNum[40], then enNum[7].
     */
    public final static Uri[] enNum = new Uri[]{
            //['0','1','2','3','4','5','6','7','8','9']
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_0),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_1),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_2),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_3),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_4),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_5),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_6),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_7),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_8),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_9),
            //10-19
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_10),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_11),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_12),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_13),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_14),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_15),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_16),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_17),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_18),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_19),
            //20
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_20),
            //21-29
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //30
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_30),
            //31-39
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //40
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_40),
            //41-49
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //50
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_50),
            //51-59
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //60
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_60),
            //61-69
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //70
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_70),
            //71-79
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //80
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_80),
            //81-89
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            //90
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_90),
    };

    /**
     * Index 0 is the hundred clip spoken inside a three-digit group; index 1 is the thousand clip
     * placed after the leading group. With two entries, formatIntegerEN accepts at most two
     * groups, that is six digits.
     */
    public final static Uri[] enUnit = new Uri[]{
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_100),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_1000),

    };

    /***
     *
     * @param decimal 浮点数的值
     * @return
     */
    public static List<Uri> formatDecimal(double decimal) {
        String language = Locale.getDefault().getLanguage();
        // Locale.CHINA's language code is "zh", and the test looks only at the default locale's
        // language, so any locale with that language takes the Chinese path.
        if (language.contains(Locale.CHINA.getLanguage())) {
            return formatDecimalZh(decimal);
        } else {
            return formatDecimalEN(decimal);
        }
    }


    /***
     * 格式化小数部分
     * @param decimal
     * @return
     */
    public static List<Uri> formatFractionalPart(int decimal) {
        // The value is spoken as a whole number, not digit by digit: 25 gives twenty, five in
        // English. Any leading zero is already lost in an int.
        String language = Locale.getDefault().getLanguage();
        if (language.contains(Locale.CHINA.getLanguage())) {
            return formatIntegerZh(decimal);
        } else {
            return formatIntegerEN(decimal);
        }
    }

    /***
     * 格式化小数部分
     * @param decimal
     * @return
     */
    public static List<Uri> formatFractionalPart(String decimal) {
        // A leading '0' means the digits must be read one by one so the zeros are kept, e.g. "05"
        // gives zero, five. Any other string is parsed and spoken as a whole number, so "25" gives
        // twenty, five. A null string, or one without a leading zero that parseInt rejects, ends
        // in the catch below and yields an empty list.
        try {
            String language = Locale.getDefault().getLanguage();
            if (language.contains(Locale.CHINA.getLanguage())) {
                if (decimal.startsWith("0")) {
                    return formatFractionalPartZh(decimal);
                } else {
                    // The int is widened to a double with no fraction, so formatDecimalZh's
                    // fraction test is false and only the integer part is spoken.
                    return formatDecimalZh(Integer.parseInt(decimal));
                }
            } else {
                if (decimal.startsWith("0")) {
                    return formatFractionalPartEN(decimal);
                } else {
                    return formatDecimalEN(Integer.parseInt(decimal));
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPart error", e);
        }
        return new ArrayList<>();
    }


    /***
     * 小数点+小数部分
     * @param decimal
     * @return
     */
    public static List<Uri> formatFractionalDotPart(int decimal) {
        // Each decimal digit of the int becomes its own clip, e.g. 305 gives three, zero, five. No
        // point clip is added here, and a leading zero cannot survive in an int.
        String language = Locale.getDefault().getLanguage();
        List<Uri> uris = new ArrayList<>();
        try {
            if (language.contains(Locale.CHINA.getLanguage())) {
                uris.addAll(formatFractionalPartZh(decimal));
            } else {
                uris.addAll(formatFractionalPartEN(decimal));
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }
        return uris;

    }


    /***
     *
     * @param decimal 浮点数的值
     * @return
     */
    private static List<Uri> formatDecimalEN(double decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            // Works from the decimal text. For 12.5 the text "12.5" has its point at index 2, so
            // "12" goes to formatIntegerEN (enNum[12]), then the point clip follows, then each
            // digit after the point.
            String decimalStr = String.valueOf(decimal);
            int index = decimalStr.indexOf(".");

            List<Uri> integerZh = formatIntegerEN(Integer.parseInt(decimalStr.substring(0, index)));
            list.addAll(integerZh);
            // decimal * 10 % 10 is ten times the fractional part, so it is zero only when there is
            // no fraction. For 12.5, 125 % 10 = 5 and the point is spoken; for 12.0 the result is
            // 0 and nothing follows the integer.
            if ((decimal * 10 % 10) != 0) {
                list.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_point));
                if (index > 0) {
                    String decimalPartStr = decimalStr.substring(index + 1);
                    for (int i = 0; i < decimalPartStr.length(); i++) {
                        // Each character is parsed separately so every fraction digit is spoken
                        // alone: 12.75 gives seven, five rather than seventy-five.
                        List<Uri> fractionalPartZh = formatFractionalPartEN(Integer.parseInt(decimalPartStr.charAt(i) + ""));
                        list.addAll(fractionalPartZh);
                    }

                } else {
                    //如果没有则补充0
                    Uri uri = enNum[0];
                    list.add(uri);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }

        return list;
    }


    private static List<Uri> formatFractionalPartEN(int decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            // Maps each character of the int's decimal text to enNum[0..9]. A minus sign fails
            // Integer.valueOf and ends the loop in the catch.
            char[] c1 = String.valueOf(decimal).toCharArray();
            for (char c : c1) {
                int i = Integer.valueOf(c + "");
                list.add(enNum[i]);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return list;
    }

    /***
     * 转换英文 整数
     * @param num
     * @return
     */
    private static List<Uri> formatIntegerEN(int num) {

        List<Uri> l = new ArrayList<>();
        String numStr = String.valueOf(num);
        if (numStr.length() == 0) {
            return Collections.singletonList(VoiceNumberFormatUtil.enNum[0]);
        }
        // 计算分割后的数组长度（每3位分割）
        int addition = numStr.length() % 3 == 0 ? 0 : 1;
        // Number of three-digit groups, rounded up: "1234" has four characters, so 4 / 3 + 1 = 2
        // groups.
        int length = numStr.length() / 3 + addition;
        // Having more groups than enUnit entries leaves no unit word for the top group, so a
        // number of seven or more digits returns an empty list.
        if (length > (enUnit.length)) {
            Logger.Companion.info("[NumberFormatUtil] formatIntegerEN  too big");
            return new ArrayList<>();
        }
        String[] numList = new String[length];
        int end = numStr.length();
        // 从末尾到开头分割数字字符串
        for (int i = length - 1; i >= 0; i--) {
            // Fills groups from the right so only the leftmost group can be short: 1234 becomes
            // ["1", "234"]. Math.max keeps the start at 0 when end drops below 3.
            numList[i] = numStr.substring(Math.max(end - 3, 0), end);
            end = end -3;
        }


        // len is the index of the last group, the only one spoken without a unit after it.
        int len = length - 1;
        for (int i = 0; i < length; i++) {
            int pos = Integer.parseInt(numList[i]);

            // The hundreds digit is spoken with the hundred clip, and "and" follows only when tens
            // or units remain. So 234 plays two, hundred, and, and the remaining 34 is handled
            // below.
            if (pos >= 100) {
                //如果有一百的单位，添加Hundred
                int index = pos / 100 % 10;
                l.add(VoiceNumberFormatUtil.enNum[index]);
                l.add(enUnit[0]);
                //百位之后还有数字时添加 and
                if ((pos % 100) != 0) {
                    Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_and);
                    l.add(uri);
                }
                pos = pos % 100;
            }
            if (pos != 0) {
                // Non-round values from 21 to 99 are split into tens and units because enNum holds
                // only round tens there: 34 gives enNum[30], then enNum[4].
                if (pos >= 20 && pos % 10 != 0) {
                    int index = pos % 10;
                    int item = pos - index;
                    Uri uri = enNum[item];
                    l.add(uri);
                    l.add(enNum[index]);
                } else {
                    l.add(enNum[pos]);
                }
                //末尾数字没有单位
                if (i != len) {
                    //新的数字 单位需要用总长度减去当前下标
                    int newLen = len - i;
                    // enUnit[len - i] picks thousand for the first of two groups, so 1234 yields
                    // one, thousand, followed by the second group's words.
                    Uri uri = enUnit[newLen];
                    l.add(uri);
                }
            } else if (i != len && Integer.parseInt(numList[i]) != 0) {
                // Reached when a non-last group had hundreds but nothing below them, so pos was
                // cut to 0. For 200000, the group "200" has already spoken two, hundred, and still
                // needs the thousand clip. An all-zero group such as "000" adds nothing.
                l.add(enUnit[len - i]);
            } else if (num == 0) {
                //如果数字为0 则添加0
                Uri uri = VoiceNumberFormatUtil.enNum[0];
                // Only the number 0 itself reaches this branch: its single group "0" is also the
                // last group, and pos is 0.
                l.add(uri);
            }

        }
        return l;
    }

    /***
     * 转换中文 整数
     * @param num
     * @return
     */
    private static List<Uri> formatIntegerZh(int num) {
        List<Uri> list = new ArrayList<>();
        try {
            int numberLength;
            char[] c1 = String.valueOf(num).toCharArray();
            numberLength = c1.length;
            for (int i = 0; i < c1.length; i++) {
                int j = Integer.valueOf(c1[i] + "");
                boolean emptyPos = j == 0;
                // index is the digit's place counted from the right, so in 123 the 1 has index 2
                // and takes zhUnit[2], the hundred clip. The full result is one, hundred, two,
                // ten, three, plus the null unit of the last digit.
                int index = numberLength - 1 - i;
                Uri uri = zhUnit[index];
                // A zero digit adds a single zero clip only when the digit before it is non-zero
                // and a later digit is non-zero. Runs of zeros therefore speak once: 1005 reads
                // as one, thousand, zero, five. Non-zero digits add the digit, then the unit clip,
                // which is null for the last digit.
                if (emptyPos) {
                    //判断是否有必要添加零
                    if ('0' != (c1[i - 1]) && num % (int) Math.pow(10, index) != 0) {
                        list.add(ZhNum[j]);
                    }
                } else {
                    list.add(ZhNum[j]);
                    // For the units digit this adds zhUnit[0], a null, which VoiceUtils.playUri
                    // skips when it builds its playlist.
                    list.add(uri);
                }

            }

        } catch (Exception e) {
            // On failure, for example a ninth digit indexing past zhUnit, a zero clip is appended
            // after whatever was already added.
            list.add(ZhNum[0]);
            Logger.Companion.error("[NumberFormatUtil] formatIntegerZh error", e);
        }
        return list;
    }

    /***
     *
     * @param decimal 浮点数的值
     * @return
     */
    private static List<Uri> formatDecimalZh(double decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            String decimalStr = String.valueOf(decimal);
            int index = decimalStr.indexOf(".");

            // Unlike the English path, the integer part comes from a cast that truncates toward
            // zero, so 3.14 gives 3.
            List<Uri> integerZh = formatIntegerZh((int) decimal);
            list.addAll(integerZh);
            if ((decimal * 10 % 10) != 0) {
                // The same point clip serves both languages.
                list.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_point));
                if (index > 0) {
                    String decimalPartStr = decimalStr.substring(index + 1);
                    for (int i = 0; i < decimalPartStr.length(); i++) {
                        // Each fraction character is passed as a one-digit int, so 3.14 continues
                        // with point, one, four.
                        List<Uri> fractionalPartZh = formatFractionalPartZh(Integer.parseInt(decimalPartStr.charAt(i) + ""));
                        list.addAll(fractionalPartZh);
                    }

                } else {
                    //如果没有则补充0
                    Uri uri = ZhNum[0];
                    list.add(uri);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }

        return list;
    }


    /***
     * 转换单个小数部分
     * @param decimal
     * @return
     */
    private static List<Uri> formatFractionalPartZh(int decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            // Digit-by-digit reading of an int. Leading zeros cannot be present here, unlike in
            // the String overload below.
            char[] c1 = String.valueOf(decimal).toCharArray();
            for (char c : c1) {
                int i = Integer.valueOf(c + "");
                list.add(ZhNum[i]);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return list;
    }

    /***
     * 转换单个小数部分
     *
     * @param decimal 小数部分的数字字符串
     *
     * @return
     */
    private static List<Uri> formatFractionalPartZh(String decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            // The text is read as given, so leading zeros are kept: "05" gives zero, five. The
            // first non-digit character throws and stops the loop, leaving the earlier digits in
            // the list.
            char[] c1 = decimal.toCharArray();
            for (char c : c1) {
                int i = Integer.valueOf(c + "");
                list.add(ZhNum[i]);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return list;
    }


    /***
     * 转换单个小数部分
     *
     * @param decimal 小数部分的数字字符串
     *
     * @return
     */
    private static List<Uri> formatFractionalPartEN(String decimal) {
        List<Uri> list = new ArrayList<>();
        try {
            // Same digit-by-digit rule as the Chinese String overload, using enNum[0..9] instead.
            char[] c1 = decimal.toCharArray();
            for (char c : c1) {
                int i = Integer.valueOf(c + "");
                list.add(enNum[i]);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return list;
    }
}
