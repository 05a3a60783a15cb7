// Stand-in for the AMap map SDK's AMapOptions: the logo position constants.
package com.amap.api.maps;

public final class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
}
