/*
 * Answers per-model capability questions for the wristband app. Every model check reads the
 * current product code and compares it, ignoring case, against one or more literal codes. Each
 * feature method is an OR of model checks, or a negated OR. The code comes from the bound device
 * held by DeviceBindManager, and otherwise from the connected device's type via
 * DeviceConnectManager. It is re-read on every comparison and never cached, so answers follow
 * whatever device is bound or connected at that moment. With nothing bound or connected the code
 * is null: every model check is false, the negated features report true and the language count is
 * 0. supportLanguageList and languageSupportCount are derived independently from the same model
 * checks.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 存放手环机型差异管理类
 */
public class DeviceDifferenceManager {

    // 机型功能
    // --------------------------------------------------------------------------------------------------------------------------------------------

    // 是否矩形屏幕
    public static boolean isRectangularScreen() {
        // True when the current code matches any listed model check, including both HA01 checks
        // and most HR02 variants. A null code gives false. Example: a bound device with code
        // "KW303" satisfies isHR02_303, so the screen counts as rectangular.
        return isHR03() || isHA01() || isHA01_HW() || isHR02() || isHR02_AB() || isHR02_ZS() || isHR02_GV() || isHR02_GV2() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR02_ZS_317() || isHR02_ZS1_317() || isHR02_ZS2_317();
    }

    // 是否支持表盘展示3.0，表盘设置&待机界面编辑修改。后续新增表盘设置差异可以写在这个方法中
    public static boolean hasHR04WatchfaceFeature() {
        // Each listed name is its own independent code check, so family names do not cascade.
        // "KW266_GB" passes through isHR02_GB, while plain "KW213" (isHR02) is not listed and
        // gives false. hasCardFeature uses exactly the same set of checks, so a model added to one
        // list is not added to the other.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    // 是否支持熄屏显示
    public static boolean hasOffScreenDisplayFeature() {
        // Negated list: support is assumed unless the code belongs to HR01 or one of the two ZS
        // 303 mini models. An unknown or null code therefore returns true. Example: "KW86" matches
        // isHR01 and gives false, while "KW303" gives true.
        return !(isHR01() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303());
    }

    // 是否支持旗手语差异
    public static boolean hasQJSFeature() {
        // Positive list, so codes outside it and null give false. Example: "KW258A_CY" passes
        // through isHR04_KW258A_CY, while "HR04" matches none of these checks and gives false.
        return isHR03() || isHR02_GB() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP() || isHR02_256_CY();
    }
    //仅矩形屏幕支持旗手语差异
    public static boolean hasQJSFeatureRectangular() {
        // Narrower than hasQJSFeature: only the two codes accepted by isHR03, "KW265" and
        // "KW289_GL", return true.
        return isHR03();
    }
    //支持获取手表功能配置信息
    public static boolean isSupportGetSupportFunction(){
        // Three codes are rejected before hasQJSFeature is consulted; any other code gets its
        // answer. "DW16PRO_GL" would otherwise pass, because isHR04_Neutral lists it and
        // hasQJSFeature includes isHR04_Neutral, so this early return is what excludes it.
        if("DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B_ZS1".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B_ZS2".equalsIgnoreCase(currentDeviceProductCode()) ){
            return false;
        }
        return hasQJSFeature();
    }


    /**
     * "DW16PRO_GL" also satisfies isHR04_Neutral. Code that must treat this device differently
     * from the neutral family has to test this check in addition to, or ahead of, the family
     * check.
     */
    public static boolean isHR04_Neutral_DW16PRO_GL(){
        return "DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode());
    }
    /**
     * "DW16Pro" is also listed in isHR04_Neutral and isHR04_1GB, so a device with this code passes
     * all three checks.
     */
    public static boolean isHR04_Neutral_DW16Pro(){
        return "DW16Pro".equalsIgnoreCase(currentDeviceProductCode());
    }
    /**
     * Accepts the generic neutral-family codes. The list overlaps other checks: "DW16Pro" and
     * "DW16PRO_GL" also satisfy the two methods above, and "KW252A_GL" satisfies isHR04_KW252A_GL.
     * A device can therefore match several model checks at once, which the OR-based feature
     * methods treat as a single match.
     */
    public static boolean isHR04_Neutral(){
        return "KW252".equalsIgnoreCase(currentDeviceProductCode())|| "KW238".equalsIgnoreCase(currentDeviceProductCode())|| "KW256".equalsIgnoreCase(currentDeviceProductCode())|| "DW16Pro".equalsIgnoreCase(currentDeviceProductCode()) || "DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode()) || "KW248".equalsIgnoreCase(currentDeviceProductCode()) || "KW258".equalsIgnoreCase(currentDeviceProductCode()) || "KW258E".equalsIgnoreCase(currentDeviceProductCode()) || "KW258F".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B".equalsIgnoreCase(currentDeviceProductCode()) || "KW258C".equalsIgnoreCase(currentDeviceProductCode())|| "KW256A".equalsIgnoreCase(currentDeviceProductCode()) || "DW16PLUS".equalsIgnoreCase(currentDeviceProductCode()) || "KW266".equalsIgnoreCase(currentDeviceProductCode()) || "KW280".equalsIgnoreCase(currentDeviceProductCode()) || "KW258H".equalsIgnoreCase(currentDeviceProductCode()) || "KW248PRO".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_MW".equalsIgnoreCase(currentDeviceProductCode()) || "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode()) || "KW248PRO_HY".equalsIgnoreCase(currentDeviceProductCode());
    }
    /**
     * 480*480分辨率 KW252 KW248PRO KW256 KW256A
     */
    public static boolean isHR04_HS02_480_480(){
        // Groups codes by display resolution rather than by family. It includes suffixed codes
        // such as "KW256A_GV", "KW266_GB" and "KW256_CY", which isHR04_Neutral does not list. It
        // leaves out neutral codes such as "KW238" and "KW258", so this is not a subset of the
        // neutral family.
        return "KW252".equalsIgnoreCase(currentDeviceProductCode())  || "KW256".equalsIgnoreCase(currentDeviceProductCode()) || "KW256A".equalsIgnoreCase(currentDeviceProductCode())|| "KW248PRO".equalsIgnoreCase(currentDeviceProductCode())|| "DW16PLUS".equalsIgnoreCase(currentDeviceProductCode()) || "KW266".equalsIgnoreCase(currentDeviceProductCode())|| "KW280".equalsIgnoreCase(currentDeviceProductCode())|| "KW256A_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW266_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode()) || "KW248PRO_HY".equalsIgnoreCase(currentDeviceProductCode()) || "KW256_CY".equalsIgnoreCase(currentDeviceProductCode())||"KW266_GB".equalsIgnoreCase(currentDeviceProductCode()) ;
    }
    /**
     * In this class the four Kr2S/Kr2Pro checks appear only in supportLanguageList; no feature
     * method includes them. For example, "Kr2S_ZS1" gets false from hasContactFeature, and
     * languageSupportCount has no branch for it, so it falls through to 0.
     */
    public static boolean isKr2S_ZS1(){
        return "Kr2S_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }
    public static boolean isKr2S_ZS2(){
        return "Kr2S_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }
    public static boolean isKr2Pro_ZS1(){
        return "Kr2Pro_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }
    public static boolean isKr2Pro_ZS2(){
        return "Kr2Pro_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }
    /**
     * 是否两位小数
     */
    public static boolean isTwoDigitDecimal(){
        // Positive list, false for null or unlisted codes. It holds the same checks as
        // hasHR04WatchfaceFeature plus the four 317 variants, so "ZS_317" gets two-decimal display
        // without the newer watch face feature.
        return isHR02_256_CY()||isHR03() || isHR02_GB() || isHR04() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR02_317() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01()|| isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral()|| isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }


    /**
     * 是否支持317接口
     */
    public static boolean is317() {
        // Accepts exactly the four 317-variant codes "KW317", "ZS_317", "KsPro_zS1" and
        // "KsPro_zS2", matched ignoring case.
        return isHR02_317() || isHR02_ZS_317() || isHR02_ZS1_317() || isHR02_ZS2_317();
    }

    /**
     * 是否支持303接口
     */
    public static boolean is303() {
        // Only the two mini codes "ZS1_303" and "ZS2_303". The regular "KW303" model (isHR02_303)
        // is not included.
        return isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303();
    }

    /**
     * 是否支持密码锁功能
     */
    public static boolean hasPasscodeLockFeature() {
        // The same exclusion as hasStressFeature: only the two mini 303 codes return false, and
        // unknown or null codes return true.
        return !(isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303());
    }

    public static boolean hasStressFeature(){
        return !(isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303());
    }

    /**
     * 是否支持血压功能
     */
    public static boolean hasBloodPressureFeature(){
        // Positive list: "KW213_GV3" passes through isHR02_GV and "KW256A_GV" through the beatXP
        // check, while plain "KW213" gives false.
        return isHR04_KWXXX_GV_beatXP() || isHR03() || isHR02_GV() || isHR02_GV2() || isHR04() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_ZS_236();
    }

    /**
     * 是否支持联系人
     */
    public static boolean hasContactFeature() {
        // Among the named model checks, only HR01, HA01, HA01_HW, HA02 and the four Kr2S/Kr2Pro
        // checks are absent; a null code gives false. hasTelephoneFeature and
        // hasBluetoothBondFeature hold the same set of checks in separate lists, so a model must
        // be added to each list on its own.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR02() || isHR02_AB() || isHR02_ZS() || isHR02_GV() || isHR02_GV2() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL()|| isHR04_LM200PLUS() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01()|| isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral()|| isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * 是否支持电话记录模块
     */
    public static boolean hasTelephoneFeature() {
        // Identical set of model checks to hasContactFeature, kept as an independent expression.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR02() || isHR02_AB() || isHR02_ZS() || isHR02_GV() || isHR02_GV2() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01()|| isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral()|| isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * 是否支持SOS
     */
    public static boolean hasSOSFeature() {
        // Narrower than the contact list: plain HR02, HR02_AB, both GV checks, HR02_303, both
        // 303_AB checks and HR02_317 are absent. Example: "KW317" gives false, while "ZS_317"
        // gives true through isHR02_ZS_317.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR02_ZS() || isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR04() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01()|| isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral() || isHR02_ZS_317() || isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * 是否支持蓝牙绑定
     */
    public static boolean hasBluetoothBondFeature() {
        // Same set of model checks as hasContactFeature, written in a different order. The order
        // does not change the result, because the checks are ORed.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR02() || isHR02_AB() || isHR02_ZS() || isHR02_GV() || isHR02_GV2() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()|| isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * 是否支持短信回复
     */
    public static boolean hasSmsReplyFeature() {
        // A conjunction of negations, true unless the code belongs to one of the listed HR02
        // variants, and true for null. Example: "KW213" (isHR02) gives false, while "KW303" and
        // "SWC05" give true, because isHR02_303 and isHR02_303_AB are not negated here.
        return !isHR02() && !isHR02_AB() && !isHR02_ZS() && !isHR02_GV() && !isHR02_GV2() && !isHR02_ZS2() && !isHR02_317() && !isHR02_ZS3() && !isHR02_ZS4() && !isHR02_MINI_ZS1_303() && !isHR02_MINI_ZS2_303() && !isHR02_ZS_317() && !isHR02_ZS1_317() && !isHR02_ZS2_317();
    }

    /**
     * 是否支持地图功能
     */
    public static boolean hasMapFeature() {
        // Positive list. Example: "KW213_ZS2" gives true through isHR02_ZS2, but "KW213_ZS" gives
        // false, because isHR02_ZS is not listed here even though its ZS2 to ZS4 siblings are.
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR02_ZS2() || isHR04() || isHR02_ZS3() || isHR02_ZS4() || isHR02_317() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * 是否支持名片功能
     */
    public static boolean hasCardFeature() {
        return isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04()||isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2()  || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
    }

    /**
     * KW256A_GV KW258B_GV KW266_GV 有音乐功能
     */
    public static boolean hasMusicFeature(){
        // Compares directly against the same three codes as isHR04_KWXXX_GV_beatXP, so the two
        // methods agree for every code.
        return "KW266_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW256A_GV".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * KW252A 有拍摄功能
     */
    public static boolean hasPictureFeature(){
        // Same single code as isHR04_KW252A_GL. The code is also listed in isHR04_Neutral, so that
        // device gets every neutral-family feature as well.
        return "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * Walks DeviceLanguage.values(), so the result follows enum declaration order, not the order
     * of the cases. Each case can add only its own constant, once, and constants with no case are
     * never added because there is no default branch. ENGLISH is always added, CHINESE unless
     * excluded, and FOLLOW unless beatXP. With a null code the result is ENGLISH, CHINESE and
     * FOLLOW. A new list is built on every call.
     */
    public static ArrayList<DeviceLanguage> supportLanguageList() {
        ArrayList<DeviceLanguage> languageList = new ArrayList<>();
        for (DeviceLanguage language : DeviceLanguage.values()) {
            switch (language) {
                case ENGLISH:
                    languageList.add(DeviceLanguage.ENGLISH);
                    break;
                case TRADITIONAL_CHINESE:
                    // Positive list: the language is added only when the current code matches one
                    // of these model checks, so null or unknown codes never get it. The other
                    // language cases below follow the same pattern, except CHINESE and FOLLOW.
                    if (isHR03() || isHR02_256_CY() || isHR02_GB() || isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR02_ZS1_317() || isHR04_ZS_KrProLtd2() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.TRADITIONAL_CHINESE);
                    }
                    break;
                case CHINESE:
                    // The one negated language list: Chinese is kept unless the code belongs to a
                    // listed model. Example: "SWC01" (isHR02_AB) gets no Chinese, while "KW213"
                    // (isHR02) and any unknown code keep it.
                    if (!(isHR02_AB() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_KrProLtd1() ||isHR04_KWXXX_GV_beatXP())) {
                        languageList.add(DeviceLanguage.CHINESE);
                    }
                    break;
                case CZECH:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_303() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.CZECH);
                    }
                    break;
                case GERMAN:
                    // German reaches further than Czech or French: it adds the 317, ZS3/ZS4, HR04,
                    // kw230 and ZS_236 groups. A code such as "KW230" therefore gets German
                    // without getting Czech.
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.GERMAN);
                    }
                    break;
                case SPANISH:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY()  || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.SPANISH);
                    }
                    break;
                case FRENCH:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_303() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.FRENCH);
                    }
                    break;
                case ITALIAN:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_303() || isHR04() || isHR02_317() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR04_ZS_236()) {
                        languageList.add(DeviceLanguage.ITALIAN);
                    }
                    break;
                case POLISH:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_KW230_GL()) {
                        languageList.add(DeviceLanguage.POLISH);
                    }
                    break;
                case THAI:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR04_ZS_KrProLtd1() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.THAI);
                    }
                    break;
                case INDONESIAN:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS2() || isHR02_ZS4() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL()) {
                        languageList.add(DeviceLanguage.INDONESIAN);
                    }
                    break;
                case PORTUGUESE:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_KrProLtd1()  || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.PORTUGUESE);
                    }
                    break;
                case RUSSIAN:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.RUSSIAN);
                    }
                    break;
                case VIETNAMESE:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.VIETNAMESE);
                    }
                    break;
                case BENGALI:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR02_ZS3() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR02_ZS2_317() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR04_ZS_KrProLtd1()) {
                        languageList.add(DeviceLanguage.BENGALI);
                    }
                    break;
                case TURKISH:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd2() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS()) {
                        languageList.add(DeviceLanguage.TURKISH);
                    }
                    break;
                case ARABIC:
                    // Only some paired variants are included here: the ZS1 side of Kr2S and
                    // Kr2Pro, isHR04_HS01_ZS1, isHR02_ZS1_317 and isHR04_ZS_KrProLtd1. Example:
                    // "Kr2S_ZS1" gets Arabic, while "Kr2S_ZS2" does not.
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2Pro_ZS1() || isHR02() || isHR02_ZS() || isHR02_303() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_ZS_317() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR02_ZS1_317() || isHR04_Neutral() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR04_Neutral_DW16PRO_GL()) {
                        languageList.add(DeviceLanguage.ARABIC);
                    }
                    break;
                case UKRAINE:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2()  || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.UKRAINE);
                    }
                    break;
                case HINDI:
                    // Hindi includes the AB models, isHR02_AB and both 303_AB checks, but none of
                    // the Kr2S/Kr2Pro codes. For example, "SWC01" gets Hindi here even though it
                    // lacks Chinese.
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isHR02() || isHR02_AB() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR04() || isHR02_317() || isHR02_ZS_317() || isHR04_HS01() || isHR04_ZS_236() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_LM200PLUS() || isHR04_Neutral() || isHR04_Neutral_DW16PRO_GL()) {
                        languageList.add(DeviceLanguage.HINDI);
                    }
                    break;
                case HEBREW:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2()  || isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317() || isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()|| isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.HEBREW);
                    }
                    break;
                case KHMER:
                    // One of the few lists that uses isHR04_KW252A_GL directly and leaves out
                    // isHR03. "KW252A_GL" gets Khmer, while "KW265" does not.
                    if (isHR02_256_CY() || isHR04_KW258A_CY() || isHR02_GB()|| isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_ZS_KrProLtd1()|| isHR04_KW252A_GL()) {
                        languageList.add(DeviceLanguage.KHMER);
                    }
                    break;
                case PERSIAN:
                    // The reverse of the Arabic pattern: the ZS2 side of each pair is chosen,
                    // namely Kr2S_ZS2, Kr2Pro_ZS2, MINI_ZS2_303, ZS2_317, KrProLtd2 and HS01_ZS2.
                    // Example: "ZS2_303" gets Persian, while "ZS1_303" does not.
                    if (isHR02_256_CY() || isHR03() || isHR02_GB()|| isHR04_KW258A_CY() || isKr2S_ZS2() || isKr2Pro_ZS2()  || isHR02_ZS2() || isHR02_ZS3() || isHR02_MINI_ZS2_303() || isHR02_ZS2_317() || isHR04_ZS_KrProLtd2() || isHR04_HS01_ZS2() || isHR04_KW230_GL() || isHR04_Neutral() || isHR04_Neutral_DW16PRO_GL()) {
                        languageList.add(DeviceLanguage.PERSIAN);
                    }
                    break;
                case KOREN:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2()  || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.KOREN);
                    }
                    break;
                case JAPANESE:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.JAPANESE);
                    }
                    break;
                case NETHERLANDS:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.NETHERLANDS);
                    }
                    break;
                case MALAYSIA:
                    if (isHR02_256_CY() || isHR03() || isHR02_GB() || isHR04_KW258A_CY() || isKr2S_ZS1() || isKr2S_ZS2() || isKr2Pro_ZS1() || isKr2Pro_ZS2() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral()) {
                        languageList.add(DeviceLanguage.MALAYSIA);
                    }
                    break;
                case FOLLOW:
                    // FOLLOW is added for every code, including null, except the three beatXP
                    // codes.
                    if (!isHR04_KWXXX_GV_beatXP()) {
                        languageList.add(DeviceLanguage.FOLLOW);
                    }
                    break;
            }
        }
        return languageList;
    }

    /**
     * Returns a fixed count per model group and does not inspect supportLanguageList. Branches are
     * tested top to bottom and the first match returns. Codes that reach none of them, including
     * null, get 0. Example: "KW213_ZS1" matches isHR02_ZS and returns 14, "KW265" reaches the
     * isHR03 group and returns 12, and "Kr2_ZS1" returns 23.
     */
    public static int languageSupportCount() {
        if (isHA01() || isHA01_HW() || isHA02() || isHR01() || isHR02_AB() || isHR02_303_AB()) {
            return 2;
        }
        if (isHR02() || isHR02_303()) {
            return 18;
        }
        if (isHR02_303_AB_SKD()) {
            return 3;
        }
        if (isHR02_ZS()) {
            return 14;
        }
        if (isHR02_ZS2() || isHR02_ZS3() || isHR02_ZS4() || isHR02_ZS1_317() || isHR02_ZS2_317()) {
            return 14;
        }
        if (isHR02_GV()||isHR02_GV2() || isHR04_KWXXX_GV_beatXP()) {
            return 1;
        }
        // isHR04_kw230 ("KW230", "KW230_ALE") belongs to this group of 12, while the sibling
        // checks for "KW230_MI" and "KW230_GL" fall to the group of 10 below. The model checks
        // compare whole codes, so the suffixed codes never reach this branch.
        if (isHR03() || isHR04() || isHR02_317() || isHR04_kw230() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_HS01() || isHR04_Neutral() || isHR02_256_CY()) {
            return 12;
        }
        if (isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303()) {
            return 8;
        }
        if (isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS()) {
            return 10;
        }
        if (isHR04_ZS_KrProLtd1()) {
            return 6;
        }
        if (isHR04_ZS_KrProLtd2()) {
            return 11;
        }
        if (isHR04_HS01_ZS1()|| isHR04_HS01_ZS2()) {
            return 23;
        }
        if(isHR02_GB() || isHR04_KW258A_CY()){
            return 25;
        }
        // Reached for null codes and for any code outside the groups above, such as the
        // Kr2S/Kr2Pro codes.
        return 0;
    }
    // --------------------------------------------------------------------------------------------------------------------------------------------


    // 机型
    // --------------------------------------------------------------------------------------------------------------------------------------------

    // 取消手环码类型，保留如下需进行代码处理的手环码
    /**
     * HR01
     */
    @Deprecated
    public static boolean isHR01() {
        // Each model check below compares the current code against one to four literals, with the
        // literal as the receiver of equalsIgnoreCase. A null code therefore yields false instead
        // of throwing. @Deprecated only produces compiler warnings at call sites; the feature
        // methods above still rely on these checks.
        return "HR01".equalsIgnoreCase(currentDeviceProductCode()) || "KW86".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02
     */
    @Deprecated
    public static boolean isHR02() {
        // Accepts "HR02", "KW103_PLUS" and exactly "KW213". Suffixed codes such as "KW213_ZS" have
        // their own checks and do not match here.
        return "HR02".equalsIgnoreCase(currentDeviceProductCode()) || "KW103_PLUS".equalsIgnoreCase(currentDeviceProductCode()) || "KW213".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_AB
     */
    @Deprecated
    public static boolean isHR02_AB() {
        return "SWC01".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS
     */
    @Deprecated
    public static boolean isHR02_ZS() {
        return "KW213_ZS".equalsIgnoreCase(currentDeviceProductCode()) || "KW213_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS2
     */
    @Deprecated
    public static boolean isHR02_ZS2() {
        return "KW213_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS3
     */
    @Deprecated
    public static boolean isHR02_ZS3() {
        return "KW213_ZS3".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS4
     */
    @Deprecated
    public static boolean isHR02_ZS4() {
        return "KW213_ZS4".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_GV
     */
    @Deprecated
    public static boolean isHR02_GV() {
        // Accepts "KW213_GV" and "KW213_GV3". "KW213_GV2" is handled separately by isHR02_GV2,
        // although most feature methods list both checks side by side.
        return "KW213_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW213_GV3".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_GV2
     */
    @Deprecated
    public static boolean isHR02_GV2() {
        return "KW213_GV2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_303
     */
    @Deprecated
    public static boolean isHR02_303() {
        return "KW303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_303_AB
     */
    @Deprecated
    public static boolean isHR02_303_AB() {
        return "SWC05".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_303_AB_SKD
     */
    @Deprecated
    public static boolean isHR02_303_AB_SKD() {
        return "AOL-S04".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_317
     */
    @Deprecated
    public static boolean isHR02_317() {
        return "KW317".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_MINI_ZS1_303
     */
    @Deprecated
    public static boolean isHR02_MINI_ZS1_303() {
        return "ZS1_303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_MINI_ZS2_303
     */
    @Deprecated
    public static boolean isHR02_MINI_ZS2_303() {
        return "ZS2_303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS_317
     */
    @Deprecated
    public static boolean isHR02_ZS_317() {
        return "ZS_317".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS1_317
     */
    @Deprecated
    public static boolean isHR02_ZS1_317() {
        // The literal is mixed case, but matching ignores case, so "KSPRO_ZS1" or "kspro_zs1" from
        // a device also match.
        return "KsPro_zS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR02_ZS2_317
     */
    @Deprecated
    public static boolean isHR02_ZS2_317() {
        return "KsPro_zS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04
     */
    @Deprecated
    public static boolean isHR04() {
        return "HR04".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_kw230_MI
     */
    @Deprecated
    public static boolean isHR04_kw230_MI() {
        return "KW230_MI".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_KW230_GL
     */
    @Deprecated
    public static boolean isHR04_KW230_GL() {
        return "KW230_GL".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_LM200PLUS
     */
    @Deprecated
    public static boolean isHR04_LM200PLUS() {
        return "LM200PLUS".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_KW258A_CY
     */
    @Deprecated
    public static boolean isHR04_KW258A_CY() {
        // Accepts the three CY codes. This check appears in almost every positive feature and
        // language list, and languageSupportCount puts it in the group of 25.
        return "KW258A_CY".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_CY2".equalsIgnoreCase(currentDeviceProductCode())|| "KW258A_CY3".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_KW256A_GV
     */
    @Deprecated
    public static boolean isHR04_KW256A_GV() {
        // The same code is also accepted by isHR04_KWXXX_GV_beatXP and hasMusicFeature, so a
        // "KW256A_GV" device picks up every feature granted to the beatXP group.
        return "KW256A_GV".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_KW252A_GL
     */
    @Deprecated
    public static boolean isHR04_KW252A_GL() {
        return "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * KW258B_GV KW256A_GV KW266_GV
     */
    @Deprecated
    public static boolean isHR04_KWXXX_GV_beatXP() {
        // These three codes are excluded from CHINESE and FOLLOW in supportLanguageList, return 1
        // from languageSupportCount, and are the only codes with hasMusicFeature.
        return "KW258B_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW256A_GV".equalsIgnoreCase(currentDeviceProductCode())|| "KW266_GV".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * KW256_CY
     */
    public static boolean isHR02_256_CY() {
        return "KW256_CY".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * KW266_GB
     */
    @Deprecated
    public static boolean isHR02_GB() {
        return "KW266_GB".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR03
     */
    @Deprecated
    public static boolean isHR03() {
        // "KW265" also appears in isHR04_1GB, but "KW289_GL" does not, so the two HR03 codes
        // differ on that check.
        return "KW265".equalsIgnoreCase(currentDeviceProductCode()) || "KW289_GL".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_kw230
     */
    @Deprecated
    public static boolean isHR04_kw230() {
        return "KW230".equalsIgnoreCase(currentDeviceProductCode()) || "KW230_ALE".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_ZS_236
     */
    @Deprecated
    public static boolean isHR04_ZS_236() {
        return "ZS_236".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_ZS_KrProLtd1
     */
    @Deprecated
    public static boolean isHR04_ZS_KrProLtd1() {
        return "KrProLtd_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_ZS_KrProLtd2
     */
    @Deprecated
    public static boolean isHR04_ZS_KrProLtd2() {
        return "KrProLtd_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_HS01
     */
    @Deprecated
    public static boolean isHR04_HS01() {
        // The comparison is exact apart from case, so "Kr2_ZS1" and "Kr2_ZS2" go to the two checks
        // below, not here, even though they share the "Kr2" prefix.
        return "ZS_238".equalsIgnoreCase(currentDeviceProductCode()) || "HS01".equalsIgnoreCase(currentDeviceProductCode()) || "Kr2".equalsIgnoreCase(currentDeviceProductCode()) || "Kr22T".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_HS01_ZS1
     */
    @Deprecated
    public static boolean isHR04_HS01_ZS1() {
        return "Kr2_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HR04_HS01_ZS2
     */
    @Deprecated
    public static boolean isHR04_HS01_ZS2() {
        return "Kr2_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HA01
     */
    @Deprecated
    public static boolean isHA01() {
        return "HA01".equalsIgnoreCase(currentDeviceProductCode()) || "KW80".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HA01_HW
     */
    @Deprecated
    public static boolean isHA01_HW() {
        return "HA01_HW".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * HA02
     */
    @Deprecated
    public static boolean isHA02() {
        return "HA02".equalsIgnoreCase(currentDeviceProductCode()) || "KW96".equalsIgnoreCase(currentDeviceProductCode());
    }

    public static boolean isHR04_1GB() {
        // Accepts every isHR04_Neutral code except "DW16PRO_GL". It adds "KW265" (but not
        // "KW289_GL"), the three KW258A_CY codes, the three beatXP codes, "KW266_GB" and
        // "KW256_CY". It is a separate literal list rather than a combination of the other checks.
        return "KW252".equalsIgnoreCase(currentDeviceProductCode())|| "KW238".equalsIgnoreCase(currentDeviceProductCode())|| "KW256".equalsIgnoreCase(currentDeviceProductCode())|| "DW16Pro".equalsIgnoreCase(currentDeviceProductCode()) || "KW248".equalsIgnoreCase(currentDeviceProductCode()) || "KW258".equalsIgnoreCase(currentDeviceProductCode()) || "KW258E".equalsIgnoreCase(currentDeviceProductCode()) || "KW258F".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B".equalsIgnoreCase(currentDeviceProductCode()) || "KW258C".equalsIgnoreCase(currentDeviceProductCode())|| "KW256A".equalsIgnoreCase(currentDeviceProductCode()) || "DW16PLUS".equalsIgnoreCase(currentDeviceProductCode()) || "KW266".equalsIgnoreCase(currentDeviceProductCode()) || "KW280".equalsIgnoreCase(currentDeviceProductCode()) || "KW258H".equalsIgnoreCase(currentDeviceProductCode()) || "KW248PRO".equalsIgnoreCase(currentDeviceProductCode()) || "KW265".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_CY".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_CY2".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_CY3".equalsIgnoreCase(currentDeviceProductCode()) || "KW258A_MW".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW256A_GV".equalsIgnoreCase(currentDeviceProductCode())|| "KW266_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode()) || "KW266_GB".equalsIgnoreCase(currentDeviceProductCode()) || "KW248PRO_HY".equalsIgnoreCase(currentDeviceProductCode()) || "KW256_CY".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 获取当前手环的产品码，优先取已绑定手环，否则取已连接手环
     */
    private static String currentDeviceProductCode() {
        // The bound device wins. The connected device is consulted only when the bound code is
        // null, which also covers a bound device whose productCode field is null. When both are
        // absent the result is null, and every model check then returns false.
        String productCode = currentBindDeviceProductCode();
        if (productCode == null) productCode = currentConnectDeviceProductCode();
        return productCode;
    }

    /**
     * 获取当前已绑定手环的产品码
     */
    private static String currentBindDeviceProductCode() {
        // Reads DeviceBindManager on every call, so each of the many comparisons in a single
        // feature method performs its own lookup.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) return bindDevice.productCode;
        return null;
    }

    /**
     * 获取当前已连接手环的类型
     *
     * @return 如果未连接手环，返回null；如果已连接手环，则返回手环的类型。
     */
    private static String currentConnectDeviceProductCode() {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        // For a connected device the deviceType field serves as the product code, so it must hold
        // the same code strings that the model checks compare against.
        return connectDevice != null ? connectDevice.deviceType : null;
    }

    /**
     * 是否为默认语言
     */
    public static boolean isDefaultLanguage(DeviceLanguage language) {
        // Switching on a null language throws NullPointerException. VIETNAMESE has no break, so
        // when the code is not "KW258A_MW" it falls into the ENGLISH check. Example: VIETNAMESE
        // with "KW258B_GV" returns true, while ENGLISH with "KW258A_MW" returns false. Every other
        // language returns false.
        switch (language) {
            case VIETNAMESE:
           // 特殊机型，未命中时继续检查 ENGLISH 的特殊机型
            if("KW258A_MW".equalsIgnoreCase(currentDeviceProductCode())){
                return true;
            }
            case ENGLISH:
            // 特殊机型
                if("KW258B_GV".equalsIgnoreCase(currentDeviceProductCode())){
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // --------------------------------------------------------------------------------------------------------------------------------------------

    // 计经期
    // --------------------------------------------------------------------------------------------------------------------------------------------
    public static class MenstrualCycle {

        public static boolean isOldApi() {
            // True only for the HA01 codes "HA01" and "KW80"; null or any other code gives false.
            return isHA01();
        }
    }
    // --------------------------------------------------------------------------------------------------------------------------------------------


    // 通知
    // --------------------------------------------------------------------------------------------------------------------------------------------
    public static class Notification {

        public static boolean isSmallSocialAppIcon() {
            // True only for the HR01 codes "HR01" and "KW86".
            return isHR01();
        }
    }
    // --------------------------------------------------------------------------------------------------------------------------------------------


    // 相机
    // --------------------------------------------------------------------------------------------------------------------------------------------
    public static class Camera {

        public static String getCameraName() {
            // Returns the HR01-specific resource string for "HR01" or "KW86", and the general
            // camera name resource for every other code, including null.
            if (isHR01()) return ResourceUtils.getString(R.string.device_camera_name_hr01);
            return ResourceUtils.getString(R.string.device_camera_name);
        }

        public static boolean isShakeSupported() {
            // 仅HR01支持摇一摇拍照
            return isHR01();
        }
    }

    // --------------------------------------------------------------------------------------------------------------------------------------------


    // 首页
    // --------------------------------------------------------------------------------------------------------------------------------------------
    public static class UI {

        /**
         * 首页是否显示上一次压力值
         *
         * @return 是否显示
         */
        public static boolean isHomeShowLastStress() {
            // Among the named model checks, HR03, HR02_GB, HR02_256_CY, HR01, the HA checks and
            // the Kr2S/Kr2Pro checks are absent. Example: "KW265" and "KW256_CY" give false, while
            // "KW213" gives true.
            return isHR04_Neutral()||isHR02() || isHR02_AB() || isHR02_ZS() || isHR02_GV() || isHR02_GV2() || isHR02_303() || isHR02_303_AB() || isHR02_303_AB_SKD() || isHR02_ZS2() || isHR04() || isHR02_317() || isHR02_ZS3() || isHR02_ZS4() || isHR02_MINI_ZS1_303() || isHR02_MINI_ZS2_303() || isHR04_kw230() || isHR04_kw230_MI() || isHR04_KW230_GL() || isHR04_LM200PLUS() || isHR02_ZS_317() || isHR04_ZS_236() || isHR04_ZS_KrProLtd1() || isHR04_ZS_KrProLtd2() || isHR04_HS01() || isHR04_HS01_ZS1() || isHR04_HS01_ZS2() || isHR04_Neutral() || isHR02_ZS1_317() || isHR02_ZS2_317()|| isHR04_KW258A_CY() || isHR04_KWXXX_GV_beatXP();
        }
    }
    // --------------------------------------------------------------------------------------------------------------------------------------------
}
