// Stand-in for the AMap map SDK's Polyline: a line on a map.
package com.amap.api.maps.model;

public final class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
