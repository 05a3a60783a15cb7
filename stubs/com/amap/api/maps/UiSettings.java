// Stand-in for the AMap map SDK's UiSettings: which map controls and gestures are on, and where the
// logo sits. The stand-in map view has no controls, gestures or logo; only the zoom-control setting
// is kept, as it is read back.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
