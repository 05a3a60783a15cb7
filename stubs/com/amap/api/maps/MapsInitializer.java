// Stand-in for the AMap map SDK's MapsInitializer: records that the privacy notice was shown and
// agreed to, which the real SDK requires before it loads a map. The stand-in loads no map data.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    /** isContains: the notice includes the map SDK's terms; isShow: it was shown to the user. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
