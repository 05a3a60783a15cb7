// Stand-in for the AMap map SDK's Marker: a marker on a map, which can be moved, turned and removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final MarkerOptions options;

    /** markers is the list of the map that holds this marker. */
    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public float getRotateAngle() {
        return options.rotateAngle;
    }

    public void setRotateAngle(float angle) {
        options.rotateAngle = angle;
    }

    public void remove() {
        markers.remove(this);
    }
}
