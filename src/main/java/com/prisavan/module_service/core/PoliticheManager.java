/*
 * Records whether each of three agreement types was accepted, as a boolean in SharedPreferences
 * through SPUtils. The key is built from the enum constant's name. isNotAgreed is just the
 * negation of isAgreed.
 */
package com.prisavan.module_service.core;

import me.goldze.mvvmhabit.utils.SPUtils;

public class PoliticheManager {
    public enum PoliticheType {
        T1,
        T2,
        T3
    }

    public static boolean isAgreed(PoliticheType type) {
        return SPUtils.getInstance().getBoolean(spKey(type));
    }

    public static boolean isNotAgreed(PoliticheType type) {
        return !isAgreed(type);
    }

    public static void setAgreed(PoliticheType type, boolean value) {
        SPUtils.getInstance().put(spKey(type), value);
    }

    private static String spKey(PoliticheType type) {
        // Example: T2 gives the key Politiche_T2_Agree. Renaming a constant changes its key, so
        // flags already stored under the old name would not be found.
        return "Politiche_" + type + "_Agree";
    }
}
