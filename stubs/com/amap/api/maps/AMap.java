// Stand-in for the AMap map SDK's AMap: the map controller of a MapView. It keeps the markers added
// to it, its map type and its camera (centre and zoom, starting at 0,0 zoom 10); the stand-in view
// draws no map, lines or areas, and a screenshot is a blank image of the view's size.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
    private int mapType = MAP_TYPE_NORMAL;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, view.getWidth(), view.getHeight());
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    /** Removes every marker, line and area. */
    public void clear() {
        markers.clear();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * This stub ignores the call and the map's text stays as it is. The SDK's showMapText turns
     * the map's text labels on or off.
     */
    public void showMapText(boolean show) {
    }

    /** Gives the listener, on the main thread, a blank image of the map's size. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(MapView.BACKGROUND);
            listener.onMapScreenShot(bitmap);
        });
    }
}
