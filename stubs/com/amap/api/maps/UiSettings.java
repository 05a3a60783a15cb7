// Stand-in for the AMap map SDK's UiSettings: which map controls and gestures are on, and where the
// logo sits. The stand-in map view has no controls, gestures or logo; the settings are kept.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;
    private int logoPosition;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
