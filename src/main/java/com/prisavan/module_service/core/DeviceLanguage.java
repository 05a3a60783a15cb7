/*
 * Picks one supported app language from the device's default java.util.Locale. Each constant
 * carries a language tag string. getDefault reads the language and country and logs them, then
 * walks an ordered if-else chain in which the first matching test wins. Any language no branch
 * recognises falls back to ENGLISH. No branch returns FOLLOW, whose code is the empty string.
 */
package com.prisavan.module_service.core;

import com.prisavan.module_service.util.DeviceLogger;

import java.util.Locale;

public enum DeviceLanguage {
    FOLLOW(""),
    CHINESE("zh-Hans"),
    ENGLISH("en"),
    SPANISH("es"),
    ITALIAN("it"),
    HINDI("hi"),
    POLISH("pl"),
    CZECH("cs"),
    TRADITIONAL_CHINESE("zh-Hant"),
    BENGALI("bn"),
    GERMAN("de"),
    FRENCH("fr"),
    ARABIC("ar"),
    INDONESIAN("id"),
    THAI("th"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    VIETNAMESE("vi"),
    TURKISH("tr"),
    HEBREW("he"),
    PERSIAN("fa"),
    KHMER("km"),
    KOREN("ko"),
    JAPANESE("ja"),
    NETHERLANDS("nl"),
    MALAYSIA("ms"),
    UKRAINE("uk");

    /**
     * The language tag for each constant. The two Chinese constants use the script subtags Hans
     * and Hant instead of a region. getDefault also uses most codes as prefixes in its startsWith
     * tests, so changing a code changes which locales match.
     */
    public final String code;

    DeviceLanguage(String code) {
        this.code = code;
    }

    /**
     * Locale.getLanguage returns a lowercase ISO 639 code and getCountry an uppercase region or an
     * empty string, so plain equals and startsWith against the lowercase codes are enough. The
     * logged values are the raw locale fields, before any mapping.
     */
    public static DeviceLanguage getDefault() {
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        DeviceLogger.info("【获取手机系统语言】country:" + country + ",defaultLanguage:" + language);
        // The first branches compare exactly against java.util.Locale constants; the later ones
        // test prefixes against this enum's own codes. Order matters only where two tests could
        // match the same language.
        if (language.equals(Locale.ENGLISH.getLanguage())) {
            return DeviceLanguage.ENGLISH;
        } else if (language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            // Within Chinese, only the country of Locale.SIMPLIFIED_CHINESE (CN) yields CHINESE.
            // Any other country, for example zh with TW, HK or SG, or zh with an empty country,
            // yields TRADITIONAL_CHINESE.
            if (country.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                return DeviceLanguage.CHINESE;
            } else {
                return DeviceLanguage.TRADITIONAL_CHINESE;
            }
        } else if (language.equals(Locale.TRADITIONAL_CHINESE.getLanguage())) {
            return DeviceLanguage.TRADITIONAL_CHINESE;
        } else if (language.equals(Locale.ITALIAN.getLanguage())) {
            return DeviceLanguage.ITALIAN;
        } else if (language.equals(Locale.GERMAN.getLanguage())) {
            return DeviceLanguage.GERMAN;
        } else if (language.equals(Locale.FRENCH.getLanguage())) {
            return DeviceLanguage.FRENCH;
        } else if (language.startsWith(DeviceLanguage.SPANISH.code)) {
            return DeviceLanguage.SPANISH;
        } else if (language.startsWith(DeviceLanguage.HINDI.code)) {
            return DeviceLanguage.HINDI;
        } else if (language.startsWith(DeviceLanguage.POLISH.code)) {
            return DeviceLanguage.POLISH;
        } else if (language.startsWith(DeviceLanguage.CZECH.code)) {
            return DeviceLanguage.CZECH;
        } else if (language.startsWith(DeviceLanguage.BENGALI.code)) {
            return DeviceLanguage.BENGALI;
        } else if (language.startsWith(DeviceLanguage.ARABIC.code)) {
            return DeviceLanguage.ARABIC;
        } else if (language.startsWith("in")) {
            return DeviceLanguage.INDONESIAN;
        } else if (language.startsWith(DeviceLanguage.THAI.code)) {
            return DeviceLanguage.THAI;
        } else if (language.startsWith(DeviceLanguage.PORTUGUESE.code)) {
            return DeviceLanguage.PORTUGUESE;
        } else if (language.startsWith(DeviceLanguage.RUSSIAN.code)) {
            return DeviceLanguage.RUSSIAN;
        } else if (language.startsWith(DeviceLanguage.VIETNAMESE.code)) {
            return DeviceLanguage.VIETNAMESE;
        } else if (language.startsWith(DeviceLanguage.TURKISH.code)) {
            return DeviceLanguage.TURKISH;
        } else if (language.startsWith(DeviceLanguage.KOREN.code)) {
            return DeviceLanguage.KOREN;
        } else if (language.startsWith("iw")) {
            return DeviceLanguage.HEBREW;
        } else if (language.startsWith(DeviceLanguage.PERSIAN.code)) {
            return DeviceLanguage.PERSIAN;
        } else if (language.startsWith(DeviceLanguage.KHMER.code)) {
            return DeviceLanguage.KHMER;
        } else if (language.startsWith(DeviceLanguage.JAPANESE.code)) {
            return DeviceLanguage.JAPANESE;
        } else if (language.startsWith(DeviceLanguage.NETHERLANDS.code)) {
            return DeviceLanguage.NETHERLANDS;
        } else if (language.startsWith(DeviceLanguage.MALAYSIA.code)) {
            return DeviceLanguage.MALAYSIA;
        } else if (language.startsWith(DeviceLanguage.UKRAINE.code)) {
            return DeviceLanguage.UKRAINE;
        } else {
            return DeviceLanguage.ENGLISH;
        }
    }
}
