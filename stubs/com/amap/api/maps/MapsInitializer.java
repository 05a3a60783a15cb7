// Stand-in for the AMap map SDK's MapsInitializer: where the app reports that the privacy notice was
// shown and agreed to, which the real SDK requires before it loads a map. The stand-in loads no map
// data, so it needs neither and keeps neither.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    /** isContains: the notice includes the map SDK's terms; isShow: it was shown to the user. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
