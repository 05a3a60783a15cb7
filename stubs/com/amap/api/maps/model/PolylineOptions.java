// Stand-in for the AMap map SDK's PolylineOptions: the points and look of a line to add. The
// stand-in map draws no lines, so the options are taken and not kept.
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        return this;
    }
}
