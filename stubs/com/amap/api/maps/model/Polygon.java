// Stand-in for the AMap map SDK's Polygon: an area on a map.
package com.amap.api.maps.model;

public final class Polygon {
    final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
