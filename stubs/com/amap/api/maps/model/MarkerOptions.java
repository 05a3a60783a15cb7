// Stand-in for the AMap map SDK's MarkerOptions: how a marker to add looks and where it is. The
// stand-in map draws no markers, so only the position and rotation, which the marker reads back,
// are kept.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    float rotateAngle;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /** The point of the icon placed on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        return this;
    }

    /** Rotation of the icon, in degrees. */
    public MarkerOptions rotateAngle(float angle) {
        this.rotateAngle = angle;
        return this;
    }
}
