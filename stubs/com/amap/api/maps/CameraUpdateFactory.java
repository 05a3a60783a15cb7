// Stand-in for the AMap map SDK's CameraUpdateFactory: camera moves, computed in Web Mercator
// coordinates (at zoom z the world is 256 * 2^z pixels wide), zoom kept within 3..20.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clamp(zoom));
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom);
            }
        };
    }

    /** Moves the view by a number of screen pixels (positive x right, positive y down). */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double world = worldSize(current.zoom);
                return new CameraPosition(fromMercator(x(current.target) + xPixel / world, y(current.target) + yPixel / world), current.zoom);
            }
        };
    }

    /**
     * Fits the bounds inside the map less the padding on each side, at the largest zoom that
     * holds them. Before the map has a size only the centre moves.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft, final int paddingRight,
                                                   final int paddingTop, final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double x1 = x(bounds.southwest), x2 = x(bounds.northeast);
                double y1 = y(bounds.northeast), y2 = y(bounds.southwest);
                float zoom = current.zoom;
                int w = width - paddingLeft - paddingRight;
                int h = height - paddingTop - paddingBottom;
                if (w > 0 && h > 0) {
                    double zx = x2 > x1 ? log2(w / (256 * (x2 - x1))) : MAX_ZOOM;
                    double zy = y2 > y1 ? log2(h / (256 * (y2 - y1))) : MAX_ZOOM;
                    zoom = clamp((float) Math.min(zx, zy));
                }
                double world = worldSize(zoom);
                // The box sits centred in the padded area, so the map centre is offset from it.
                double cx = (x1 + x2) / 2 + (paddingRight - paddingLeft) / 2.0 / world;
                double cy = (y1 + y2) / 2 + (paddingBottom - paddingTop) / 2.0 / world;
                return new CameraPosition(fromMercator(cx, cy), zoom);
            }
        };
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, from the west edge. */
    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, from the north edge. */
    private static double y(LatLng p) {
        double lat = Math.toRadians(p.latitude);
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }

    private static LatLng fromMercator(double x, double y) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, x * 360 - 180);
    }
}
