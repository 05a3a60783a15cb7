/*
 * Drives an AMap instance through the MapController interface, covering camera moves, zoom,
 * overlays, map type, snapshots and a rotating my-location marker. The constructor hides the zoom
 * controls, turns off all gestures and sets zoom 18. Adding the my-location marker first removes
 * any earlier one, then registers this controller with PhoneOrientationSource. From then on
 * onOrientationChanged rotates that marker, until clearMyLocationMarker or clear stops the source
 * and removes it. moveToMyLocation fetches a position on the io scheduler and moves the camera on
 * the main thread.
 */
package com.prisavan.module_service.map

import android.graphics.Bitmap
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.prisavan.module_service.R
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.MapLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import com.amap.api.maps.model.Marker as AMapMarker

class GaodeMapController(private val aMap: AMap) : MapController,
    PhoneOrientationSource.OnOrientationChangedListener {

    private val orientationSource = PhoneOrientationSource()
    /**
     * Last rotation applied to the my-location marker, in degrees. It is reused as the starting
     * angle of a new marker and as the base for the 15-degree change threshold.
     */
    private var lastPhoneOrientationValue: Float = 0f
    /**
     * Set only while a my-location marker is shown; while it is null, orientation updates are
     * ignored.
     */
    private var myLocationMarker: AMapMarker? = null

    init {
        aMap.uiSettings.let {
            it.isZoomControlsEnabled = false
            it.setAllGesturesEnabled(false)
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
    }

    override fun addMyLocationMarker(geoPoint: GeoPoint) {
        // Stops the orientation source and removes any earlier marker, so a repeated call replaces
        // the marker instead of adding a second one.
        clearMyLocationMarker()

        this.myLocationMarker = aMap.addMarker(MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            anchor(0.5f, 0.5f)
            infoWindowEnable(false)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            rotateAngle(lastPhoneOrientationValue)
        })
        // Registers this controller for orientation updates, which rotate the marker in
        // onOrientationChanged.
        orientationSource.activate(this)
    }

    /**
     * Same steps as addMyLocationMarker, followed by an animated camera move to the point.
     */
    override fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint) {
        MapLogger.error("【GaodeMapController】=== addMyLocationMarkerAndMoveTo ")
        clearMyLocationMarker()

        this.myLocationMarker = aMap.addMarker(MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            anchor(0.5f, 0.5f)
            infoWindowEnable(false)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            rotateAngle(lastPhoneOrientationValue)
        })
        orientationSource.activate(this)
        aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(geoPoint.latitude, geoPoint.longitude)))
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        aMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun getMapZoom(): Float = aMap.cameraPosition.zoom

    override fun zoomTo(zoomLevel: Float, animated: Boolean) {
        if (animated) {
            aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    override fun moveToMyLocation(animated: Boolean) {
        MapLogger.error("GaodeMapController==moveToMyLocation")
        // The position request runs on the io scheduler and the camera move on the main thread; a
        // failure is only logged.
        LocationUtils.requestCurrentLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                moveToLocation(it, animated)
            }, {
                MapLogger.error("【GaodeMapController】 moveToMyLocation error", it)
            })
    }

    override fun moveToLocation(geoPoint: GeoPoint, animated: Boolean) {
        val camera = CameraUpdateFactory.newLatLng(LatLng(geoPoint.latitude, geoPoint.longitude))
        if (animated) {
            aMap.animateCamera(camera)
        } else {
            aMap.moveCamera(camera)
        }
    }

    override fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean) {
        val latLngBounds = LatLngBounds(
            LatLng(geoPointBounds.southwest.latitude, geoPointBounds.southwest.longitude),
            LatLng(geoPointBounds.northeast.latitude, geoPointBounds.northeast.longitude)
        )
        // Left and right padding get half the given value and top and bottom get all of it. For
        // padding 100 the rect is 50, 50, 100, 100; for 101, integer division still gives 50 at
        // the sides.
        val camera =
            CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, padding / 2, padding / 2, padding, padding)
        if (animated) {
            aMap.animateCamera(camera)
        } else {
            aMap.moveCamera(camera)
        }
    }

    override fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean) {
        if (animated) {
            aMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        } else {
            aMap.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        }
    }

    /**
     * Overlays added here return no handle, so within this class they can be removed only by
     * clear; addMarker returns one instead.
     */
    override fun addOverlay(overlay: Overlay) {
        when (overlay) {
            is Marker -> {
                aMap.addMarker(MarkerOptions().also {
                    it.position(LatLng(overlay.point.latitude, overlay.point.longitude))
                    overlay.title?.let { title -> it.title(title) }
                    overlay.snippet?.let { desc -> it.snippet(desc) }
                    overlay.iconBitmap?.let { iconBitmap ->
                        it.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                iconBitmap
                            )
                        )
                    }
                    // When both an icon bitmap and a resource id are set, the resource icon is
                    // applied last and takes effect.
                    overlay.iconResourceId?.let { iconResourceId ->
                        it.icon(
                            BitmapDescriptorFactory.fromResource(iconResourceId)
                        )
                    }
                    overlay.anchor?.let { anchor -> it.anchor(anchor.first, anchor.second) }
                })
            }
            is Polyline -> {
                aMap.addPolyline(PolylineOptions().also {
                    it.addAll(overlay.points.map { point -> LatLng(point.latitude, point.longitude) })
                    overlay.color?.let { color -> it.color(color) }
                    overlay.width?.let { width -> it.width(width) }
                    overlay.isDottedLine?.let { dottedLine -> it.setDottedLine(dottedLine) }
                })
            }
            is Polygon -> {
                aMap.addPolygon(PolygonOptions().also {
                    it.addAll(overlay.points.map { point -> LatLng(point.latitude, point.longitude) })
                    overlay.fillColor?.let { color -> it.fillColor(color) }
                    overlay.strokeColor?.let { color -> it.strokeColor(color) }
                    overlay.strokeWidth?.let { width -> it.strokeWidth(width) }
                })
            }
        }
    }

    override fun addMarker(marker: Marker): MarkerMapOverlay? {
        val overlay = aMap.addMarker(MarkerOptions().also {
            it.position(LatLng(marker.point.latitude, marker.point.longitude))
            marker.title?.let { title -> it.title(title) }
            marker.snippet?.let { desc -> it.snippet(desc) }
            marker.iconBitmap?.let { iconBitmap -> it.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)) }
            marker.iconResourceId?.let { iconResourceId -> it.icon(BitmapDescriptorFactory.fromResource(iconResourceId)) }
            marker.anchor?.let { anchor -> it.anchor(anchor.first, anchor.second) }
        })
        // If AMap returns no marker, the caller gets null instead of a handle.
        return if (overlay == null) null else GaodeMarkerMapOverlay(overlay)
    }

    // Map types: 1 = normal, 2 = satellite
    override fun getMapType(): Int = when (aMap.mapType) {
        // Every AMap type other than satellite reports as 1.
        AMap.MAP_TYPE_SATELLITE -> 2
        else -> 1
    }

    // Type 0 keeps the current map type and hides the map text
    override fun setMapType(mapType: Int) {
        // Types other than 0 and 2 fall back to the normal map. For example, 5 sets the normal map
        // and shows text.
        if (mapType != 0) {
            aMap.mapType = when (mapType) {
                2 -> AMap.MAP_TYPE_SATELLITE
                else -> AMap.MAP_TYPE_NORMAL
            }
        }
        // Text is shown for any nonzero type and hidden only for 0.
        aMap.showMapText(mapType != 0)
    }

    override fun clear() {
        // The finally block makes aMap.clear run even if clearing the location marker throws.
        try {
            clearMyLocationMarker()
        } finally {
            aMap.clear()
        }
    }

    override fun clearMyLocationMarker() {
        // The marker is removed and the field nulled even if deactivate throws, so later
        // orientation callbacks find no marker.
        try {
            orientationSource.deactivate()
        } finally {
            this.myLocationMarker?.remove()
            this.myLocationMarker = null
        }
    }

    override fun snapshot(callback: MapSnapshotCallback) {
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?) {
                // A null screenshot is dropped, and the callback does not fire for it.
                if (bitmap != null) callback.onSnapshot(bitmap)
            }

            // The two-argument variant does nothing, so only the single-argument callback reaches
            // the caller.
            override fun onMapScreenShot(bitmap: Bitmap?, p1: Int) {}
        })
    }

    override fun setLogoPositionBottomCenter() {
        aMap.uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER)
    }

    override fun onOrientationChanged(arr: FloatArray) {
        val myLocationMarker = myLocationMarker
        if (myLocationMarker != null) {
            // arr[0] is read as radians and turned into degrees in 0..360. For example, -π/2 gives
            // -90, which becomes 270.
            var orientationValue = Math.toDegrees(arr[0].toDouble())
            if (orientationValue < 0) {
                orientationValue += 360
            }
            // The angle is mirrored before it is applied, so 270 becomes a marker rotation of 90.
            val normalValue = (360 - orientationValue).toFloat()
            // The marker turns only when the new value differs from the last applied one by at
            // least 15. For example, 90 to 100 is skipped and 90 to 106 is applied.
            if (abs(normalValue - lastPhoneOrientationValue) >= 15f) {
                myLocationMarker.rotateAngle = normalValue
                this.lastPhoneOrientationValue = normalValue
            }
        }
    }

}
