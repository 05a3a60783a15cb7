// Stand-in for the AMap map SDK's PolygonOptions: the corners and look of an area to add. The
// stand-in map draws no areas, so the options are taken and not kept.
package com.amap.api.maps.model;

public final class PolygonOptions {

    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }
}
