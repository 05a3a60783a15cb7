/*
 * Picks which built-in watch-face images to offer for the current device model, returning an array
 * of drawable resource IDs chosen by the model checks in DeviceDifferenceManager.
 * getSystemWatchfaceArr walks those checks in a fixed order and returns the first matching static
 * array. For several models, and for any model it does not recognise, it returns a new empty array
 * instead. This class never reassigns or writes into the static arrays, so repeated calls for the
 * same model return the same array instance. getHA02 exposes one of the same model checks on its
 * own.
 */
package com.prisavan.module_interaction.util;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class DeviceWatchfaceUtil {

    /**
     * Delegates straight to DeviceDifferenceManager.isHA02(), the same check getSystemWatchfaceArr
     * uses to pick the HA02 array, so the two agree for any device.
     */
    public static boolean getHA02() {
        return DeviceDifferenceManager.isHA02();
    }

    /**
     * 获取手表系统表盘
     */
    private static final int[] systemWatchfaceHA01Arr = new int[]{
            R.drawable.device_ui_module_customize_ha01_watchface1,
            R.drawable.device_ui_module_customize_ha01_watchface2,
            R.drawable.device_ui_module_customize_ha01_watchface3,
            R.drawable.device_ui_module_customize_ha01_watchface4,
            R.drawable.device_ui_module_customize_ha01_watchface5,
            R.drawable.device_ui_module_customize_ha01_watchface6,
    };
    /**
     * Six HA02 faces, returned when isHA02() is true and the HA01 and HA01_HW checks before it are
     * false.
     */
    private static final int[] systemWatchfaceHA02Arr = new int[]{
            R.drawable.device_ui_module_customize_ha02_watchface1,
            R.drawable.device_ui_module_customize_ha02_watchface2,
            R.drawable.device_ui_module_customize_ha02_watchface3,
            R.drawable.device_ui_module_customize_ha02_watchface4,
            R.drawable.device_ui_module_customize_ha02_watchface5,
            R.drawable.device_ui_module_customize_ha02_watchface6,
    };
    /**
     * Six faces for the HA01_HW model; its check runs second, right after HA01.
     */
    private static final int[] systemWatchfaceHA01HWArr = new int[]{
            R.drawable.device_ui_module_customize_ha01_hw_watchface1,
            R.drawable.device_ui_module_customize_ha01_hw_watchface2,
            R.drawable.device_ui_module_customize_ha01_hw_watchface3,
            R.drawable.device_ui_module_customize_ha01_hw_watchface4,
            R.drawable.device_ui_module_customize_ha01_hw_watchface5,
            R.drawable.device_ui_module_customize_ha01_hw_watchface6,
    };
    /**
     * Six HR01 faces, returned by the fourth check.
     */
    private static final int[] systemWatchfaceHR01Arr = new int[]{
            R.drawable.device_ui_module_customize_hr01_watchface1,
            R.drawable.device_ui_module_customize_hr01_watchface2,
            R.drawable.device_ui_module_customize_hr01_watchface3,
            R.drawable.device_ui_module_customize_hr01_watchface4,
            R.drawable.device_ui_module_customize_hr01_watchface5,
            R.drawable.device_ui_module_customize_hr01_watchface6,
    };
    /**
     * From this array on, most model arrays hold five faces rather than six, so callers need to
     * size any grid or pager from the returned length.
     */
    private static final int[] systemWatchfaceHR02Arr = new int[]{
            R.drawable.device_ui_module_customize_hr02_watchface1,
            R.drawable.device_ui_module_customize_hr02_watchface2,
            R.drawable.device_ui_module_customize_hr02_watchface3,
            R.drawable.device_ui_module_customize_hr02_watchface4,
            R.drawable.device_ui_module_customize_hr02_watchface5,
    };

    /**
     * Five faces for the HR02_AB check, which runs after the plain HR02 check.
     */
    private static final int[] systemWatchfaceHR02ABArr = new int[]{
            R.drawable.device_ui_module_customize_hr02_ab_watchface1,
            R.drawable.device_ui_module_customize_hr02_ab_watchface2,
            R.drawable.device_ui_module_customize_hr02_ab_watchface3,
            R.drawable.device_ui_module_customize_hr02_ab_watchface4,
            R.drawable.device_ui_module_customize_hr02_ab_watchface5,
    };
    /**
     * Shared by four model checks, HR02_ZS through HR02_ZS4, which all get these same five faces.
     */
    private static final int[] systemWatchfaceHR02ZSArr = new int[]{
            R.drawable.device_ui_module_customize_hr02_zs_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs_watchface5,
    };

    /**
     * Shared by the HR02_GV and HR02_GV2 checks.
     */
    private static final int[] systemWatchfaceHR02GVArr = new int[]{
            R.drawable.device_ui_module_customize_hr02_gv_watchface1,
            R.drawable.device_ui_module_customize_hr02_gv_watchface2,
            R.drawable.device_ui_module_customize_hr02_gv_watchface3,
            R.drawable.device_ui_module_customize_hr02_gv_watchface4,
            R.drawable.device_ui_module_customize_hr02_gv_watchface5,
    };

    /**
     * Five faces for HR02_303; the two HR02_303_AB variants get their own array below.
     */
    private static final int[] systemWatchfaceHR02303Arr = new int[]{
            R.drawable.device_ui_module_customize_hr02_303_watchface1,
            R.drawable.device_ui_module_customize_hr02_303_watchface2,
            R.drawable.device_ui_module_customize_hr02_303_watchface3,
            R.drawable.device_ui_module_customize_hr02_303_watchface4,
            R.drawable.device_ui_module_customize_hr02_303_watchface5,
    };

    /**
     * Returned for both HR02_303_AB and HR02_303_AB_SKD.
     */
    private static final int[] systemWatchfaceHR02303ABArr = new int[]{
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface1,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface2,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface3,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface4,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface5,
    };

    private static final int[] systemWatchfaceKW230Arr = new int[]{
            R.drawable.device_ui_module_customize_kw230_watchface1,
            R.drawable.device_ui_module_customize_kw230_watchface2,
            R.drawable.device_ui_module_customize_kw230_watchface3,
            R.drawable.device_ui_module_customize_kw230_watchface4,
            R.drawable.device_ui_module_customize_kw230_watchface5,
    };

    /**
     * Five HR04 faces. The HR04 check runs before every kw230-family check, so a device that
     * passes both HR04 and a later check gets this array.
     */
    private static final int[] systemWatchfaceHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_watchface1,
            R.drawable.device_ui_module_customize_hr04_watchface2,
            R.drawable.device_ui_module_customize_hr04_watchface3,
            R.drawable.device_ui_module_customize_hr04_watchface4,
            R.drawable.device_ui_module_customize_hr04_watchface5,
    };

    /**
     * Reuses four of the HR04 drawables, faces 1, 2, 3 and 5, and is shared by the kw230, kw230_MI
     * and LM200PLUS checks, so index 3 here shows HR04 face 5.
     */
    private static final int[] systemWatchfaceHR04230Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_watchface1,
            R.drawable.device_ui_module_customize_hr04_watchface2,
            R.drawable.device_ui_module_customize_hr04_watchface3,
            R.drawable.device_ui_module_customize_hr04_watchface5,
    };

    /**
     * Despite the HR04 part of its name, holds the kw230_gl drawables and serves only the
     * HR04_KW230_GL check.
     */
    private static final int[] systemWatchfaceHR04230GLArr = new int[]{
            R.drawable.device_ui_module_customize_kw230_gl_watchface1,
            R.drawable.device_ui_module_customize_kw230_gl_watchface2,
            R.drawable.device_ui_module_customize_kw230_gl_watchface3,
            R.drawable.device_ui_module_customize_kw230_gl_watchface4,
            R.drawable.device_ui_module_customize_kw230_gl_watchface5,
    };


    /**
     * Five faces for the HR04_ZS_236 check.
     */
    private static final int[] systemWatchfaceHR04ZS236 = new int[]{
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface1,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface2,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface3,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface4,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface5,
    };

    /**
     * Shared by the HR04_ZS_KrProLtd1 and KrProLtd2 checks.
     */
    private static final int[] systemWatchfaceHR04ZSKrProLtd = new int[]{
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface1,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface2,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface3,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface4,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface5,
    };

    /**
     * Five zs1_317 faces, returned for the HR02_ZS1_317 and HR02_ZS2_317 checks. Those checks come
     * last, after the branch that returns an empty array.
     */
    private static  int[] systemWatchfaceHR02ZS317 = new int[]{
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface5,
    };

    /**
     * Holds the zs_317 drawables and is returned for the HR02_ZS_317 check.
     */
    private static final int[] systemWatchfaceHR0ZS2317 = new int[]{
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface5,
    };

    /**
     * Holds the hr02_311 drawables; the HR02_317 check returns this array.
     */
    private static final int[] systemWatchfaceHR02317 = new int[]{
            R.drawable.device_ui_module_customize_hr02_311_watchface1,
            R.drawable.device_ui_module_customize_hr02_311_watchface2,
            R.drawable.device_ui_module_customize_hr02_311_watchface3,
            R.drawable.device_ui_module_customize_hr02_311_watchface4,
            R.drawable.device_ui_module_customize_hr02_311_watchface5,
    };

    /**
     * Six faces shared by the HR02_MINI_ZS1_303 and HR02_MINI_ZS2_303 checks.
     */
    private static final int[] systemWatchfaceHR02MINI303 = new int[]{
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface1,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface2,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface3,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface4,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface5,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface6,
    };

    private static final int[] systemWatchfaceHR04HS01 = new int[]{
            R.drawable.device_ui_module_customize_hr04_hs01_watchface1,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface2,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface3,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface4,

    };




    /**
     * Tries each model check in order and returns on the first match, so when a device passes more
     * than one check the earlier branch decides, and moving a branch can change which faces a
     * device shows. Example: if only isHR04_kw230() is true, the result is the four-entry array
     * whose indices 0 to 3 hold HR04 faces 1, 2, 3 and 5. The static arrays are returned directly,
     * not copied, so writing into a result changes what later calls return.
     */
    public static int[] getSystemWatchfaceArr() {
        if (DeviceDifferenceManager.isHA01()) {
            return systemWatchfaceHA01Arr;
        } else if (DeviceDifferenceManager.isHA01_HW()) {
            return systemWatchfaceHA01HWArr;
        } else if (DeviceDifferenceManager.isHA02()) {
            return systemWatchfaceHA02Arr;
        } else if (DeviceDifferenceManager.isHR01()) {
            return systemWatchfaceHR01Arr;
        } else if (DeviceDifferenceManager.isHR02()) {
            return systemWatchfaceHR02Arr;
        } else if (DeviceDifferenceManager.isHR02_AB()) {
            return systemWatchfaceHR02ABArr;
        }else if (DeviceDifferenceManager.isHR02_ZS() || DeviceDifferenceManager.isHR02_ZS2() || DeviceDifferenceManager.isHR02_ZS3() || DeviceDifferenceManager.isHR02_ZS4()) {
            // Any of the four ZS variants lands here, before the GV and 303 checks are tried.
            return systemWatchfaceHR02ZSArr;
        } else if (DeviceDifferenceManager.isHR02_GV() || DeviceDifferenceManager.isHR02_GV2()) {
            return systemWatchfaceHR02GVArr;
        } else if (DeviceDifferenceManager.isHR02_303()) {
            return systemWatchfaceHR02303Arr;
        } else if (DeviceDifferenceManager.isHR02_303_AB() || DeviceDifferenceManager.isHR02_303_AB_SKD()) {
            return systemWatchfaceHR02303ABArr;
        } else if (DeviceDifferenceManager.isHR04()) {
            return systemWatchfaceHR04Arr;
        } else if (DeviceDifferenceManager.isHR02_317()) {
            return systemWatchfaceHR02317;
        } else if (DeviceDifferenceManager.isHR02_MINI_ZS1_303() || DeviceDifferenceManager.isHR02_MINI_ZS2_303()) {
            return systemWatchfaceHR02MINI303;
        } else if (DeviceDifferenceManager.isHR04_kw230() || DeviceDifferenceManager.isHR04_kw230_MI() || DeviceDifferenceManager.isHR04_LM200PLUS()) {
            return systemWatchfaceHR04230Arr;
        } else if (DeviceDifferenceManager.isHR04_KW230_GL()) {
            return systemWatchfaceHR04230GLArr;
        } else if (DeviceDifferenceManager.isHR04_ZS_236()) {
            return systemWatchfaceHR04ZS236;
        } else if (DeviceDifferenceManager.isHR04_ZS_KrProLtd1() || DeviceDifferenceManager.isHR04_ZS_KrProLtd2()) {
            return systemWatchfaceHR04ZSKrProLtd;
        } else if (DeviceDifferenceManager.isHR02_ZS_317()) {
            return systemWatchfaceHR0ZS2317;
        } else if (DeviceDifferenceManager.isHR04_HS01()||DeviceDifferenceManager.isHR04_HS01_ZS1()||DeviceDifferenceManager.isHR04_HS01_ZS2()||DeviceDifferenceManager.isHR04_Neutral()||DeviceDifferenceManager.isHR02_GB()||DeviceDifferenceManager.isHR02_256_CY()) {
            // These six models get a new empty array, so callers see a length-0 result. This
            // branch runs before the ZS1_317 and ZS2_317 check.
            return new int[]{};

        } else if (DeviceDifferenceManager.isHR02_ZS1_317() || DeviceDifferenceManager.isHR02_ZS2_317()) {
            return systemWatchfaceHR02ZS317;
        } else {
            // Any unmatched model also gets a new empty array rather than null, so callers cannot
            // tell an unknown model from one of the six above by the result alone.
            return new int[]{};
        }
    }
}
