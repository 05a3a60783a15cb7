/*
 * Adapts a Google Maps GoogleMap to MapController: each call converts GeoPoints to LatLng and
 * issues camera updates, overlays, map-type changes or snapshots on that map. It also keeps one
 * own-location marker that turns with the phone, fed by a PhoneOrientationSource that calls back
 * into onOrientationChanged while the marker exists. The marker and the last applied heading are
 * the only state shared across calls. Adding a new own-location marker, or clearing, removes the
 * old marker and stops orientation updates first.
 */
package com.prisavan.module_service.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.prisavan.module_service.R
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.MapLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

internal class GoogleMapController(private val googleMap: GoogleMap) : MapController,
    PhoneOrientationSource.OnOrientationChangedListener {
    /**
     * Gets this controller as its listener when an own-location marker is added, and is
     * deactivated before that marker is removed.
     */
    private val orientationSource: PhoneOrientationSource = PhoneOrientationSource()
    /**
     * Heading in degrees, from 0 up to below 360, last applied to the marker; it outlives the
     * marker, so a new one starts at this rotation instead of 0.
     */
    private var lastPhoneOrientationValue = 0f
    /**
     * Null whenever no own-location marker is shown; onOrientationChanged ignores readings while
     * it is null.
     */
    private var myLocationMarker: com.google.android.gms.maps.model.Marker? = null
    /**
     * The map starts at zoom 17 with the my-location button and every gesture off;
     * setAllGesturesEnabled can turn gestures back on.
     */
    init {
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            setAllGesturesEnabled(false)
        }
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17f))
    }

    override fun setLogoPositionBottomCenter() {

    }


    override fun addMyLocationMarker(geoPoint: GeoPoint) {
        // Removing the previous marker first keeps a single own-location marker and stops its
        // orientation updates before new ones start.
        clearMyLocationMarker()
        myLocationMarker = googleMap.addMarker(MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            // Centering the icon on the point makes rotation turn it in place.
            anchor(0.5f, 0.5f)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            rotation(lastPhoneOrientationValue)
        })
        // Orientation readings start only after the marker field is assigned, so the first
        // callback has a marker to turn.
        orientationSource.activate(this)
    }

    override fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint) {
        clearMyLocationMarker()
        myLocationMarker = googleMap.addMarker(MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            anchor(0.5f, 0.5f)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            rotation(lastPhoneOrientationValue)
        })
        orientationSource.activate(this)
        // newLatLng changes only the camera target and keeps the current zoom.
        val cameraUpdate = LatLng(geoPoint.latitude, geoPoint.longitude).let { latLng ->
            CameraUpdateFactory.newLatLng(latLng)
        }
        googleMap.animateCamera(cameraUpdate)
    }

    /**
     * Only gestures change; the my-location button stays disabled.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) {
        googleMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun getMapZoom(): Float {
        return googleMap.cameraPosition.zoom
    }

    override fun zoomTo(zoomLevel: Float, animated: Boolean) {
        if (animated) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    override fun moveToMyLocation(animated: Boolean) {
        // The location request runs on an IO thread and its result is delivered on the main
        // thread, where the map must be used; failures are only logged and the camera stays where
        // it is.
        LocationUtils.requestCurrentLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ geoPoint ->
                moveToLocation(geoPoint, animated)
            }, { e ->
                MapLogger.error("【GoogleMapController】 moveToMyLocation error", e)
            })
    }

    /**
     * Keeps the current zoom; animated chooses a smooth transition over an instant jump.
     */
    override fun moveToLocation(geoPoint: GeoPoint, animated: Boolean) {
        val cameraUpdate = LatLng(geoPoint.latitude, geoPoint.longitude).let { latLng ->
            CameraUpdateFactory.newLatLng(latLng)
        }
        if (animated) {
            googleMap.animateCamera(cameraUpdate)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

    override fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean) {
        val latLngBounds = LatLngBounds(
            LatLng(geoPointBounds.southwest.latitude, geoPointBounds.southwest.longitude),
            LatLng(geoPointBounds.northeast.latitude, geoPointBounds.northeast.longitude)
        )
        // The bounds update gets no padding of its own; the map padding set below frames it
        // instead. For padding 100 the sides get 50 and top and bottom 100; an odd value such as
        // 101 still gives 50 at the sides. The map keeps this padding for later camera updates.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
        googleMap.setPadding(padding / 2, padding, padding / 2, padding)
        if (animated) {
            googleMap.animateCamera(cameraUpdate)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * Offsets are screen pixels; positive values move the camera right and down.
     */
    override fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean) {
        if (animated) {
            googleMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        }
    }

    override fun addOverlay(overlay: Overlay) {
        // Overlays added here are not returned, so only clear removes them.
        when (overlay) {
            is Marker -> {
                googleMap.addMarker(MarkerOptions().apply {
                    position(LatLng(overlay.point.latitude, overlay.point.longitude))
                    overlay.title?.let { title ->
                        title(title)
                    }
                    overlay.snippet?.let { snippet ->
                        snippet(snippet)
                    }
                    overlay.iconBitmap?.let { iconBitmap ->
                        icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                    }
                    // Applied after the bitmap, so a resource id wins when both are set.
                    overlay.iconResourceId?.let { iconResId ->
                        icon(BitmapDescriptorFactory.fromResource(iconResId))
                    }
                    // The pair gives the anchor as horizontal and vertical fractions of the icon.
                    overlay.anchor?.let { anchor ->
                        anchor(anchor.first, anchor.second)
                    }
                })
            }

            is Polyline -> {
                googleMap.addPolyline(PolylineOptions().apply {
                    addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                    overlay.color?.let { color ->
                        color(color)
                    }
                    overlay.width?.let { width ->
                        width(width)
                    }
                    // The dotted pattern is dot, gap, dash, gap, with each length equal to the
                    // width. For example, width 8 gives gaps and dashes of 8. Without a set width
                    // the line's default width is used.
                    if (overlay.isDottedLine == true) {
                        pattern(
                            listOf(
                                Dot(),
                                Gap(this.width),
                                Dash(this.width),
                                Gap(this.width)
                            )
                        )
                    }
                })
            }

            is Polygon -> {
                googleMap.addPolygon(PolygonOptions().apply {
                    addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                    overlay.fillColor?.let { fillColor ->
                        fillColor(fillColor)
                    }
                    overlay.strokeColor?.let { strokeColor ->
                        strokeColor(strokeColor)
                    }
                    overlay.strokeWidth?.let { strokeWidth ->
                        strokeWidth(strokeWidth)
                    }
                })
            }
        }
    }

    /**
     * Builds the same options as the Marker branch of addOverlay but returns a handle for moving
     * or removing the marker.
     */
    override fun addMarker(marker: Marker): MarkerMapOverlay? {
        val googleMarker = googleMap.addMarker(MarkerOptions().apply {
            position(LatLng(marker.point.latitude, marker.point.longitude))
            marker.title?.let { title ->
                title(title)
            }
            marker.snippet?.let { snippet ->
                snippet(snippet)
            }
            marker.iconBitmap?.let { iconBitmap ->
                icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            }
            marker.iconResourceId?.let { iconResId ->
                icon(BitmapDescriptorFactory.fromResource(iconResId))
            }
            marker.anchor?.let { anchor ->
                anchor(anchor.first, anchor.second)
            }
        })
        // Null when the map returns no marker.
        return if (googleMarker == null) null else GoogleMarkerMapOverlay(googleMarker)
    }

    override fun getMapType(): Int {
        // Any other Google type, such as satellite or terrain, is reported as MAP_TYPE_NORMAL.
        return when (googleMap.mapType) {
            GoogleMap.MAP_TYPE_NONE -> MapController.MAP_TYPE_NONE
            GoogleMap.MAP_TYPE_HYBRID -> MapController.MAP_TYPE_HYBRID
            else -> MapController.MAP_TYPE_NORMAL
        }
    }

    override fun setMapType(mapType: Int) {
        // Unknown codes fall back to the normal map.
        googleMap.mapType = when (mapType) {
            MapController.MAP_TYPE_NONE -> GoogleMap.MAP_TYPE_NONE
            MapController.MAP_TYPE_HYBRID -> GoogleMap.MAP_TYPE_HYBRID
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
    }

    override fun clear() {
        // The finally block clears the map even if removing the own-location marker throws;
        // googleMap.clear also drops every overlay from addOverlay and addMarker, leaving their
        // handles pointing at removed markers.
        try {
            clearMyLocationMarker()
        } finally {
            googleMap.clear()
        }
    }

    override fun clearMyLocationMarker() {
        try {
            // Deactivating first stops callbacks from turning a marker that is being removed; the
            // finally block still removes it and resets the field if deactivation throws.
            orientationSource.deactivate()
        } finally {
            myLocationMarker?.remove()
            myLocationMarker = null
        }
    }

    override fun snapshot(callback: MapSnapshotCallback) {
        // A null bitmap is dropped, so in that case the callback is never called.
        googleMap.snapshot { bitmap ->
            if (bitmap != null) {
                callback.onSnapshot(bitmap)
            }
        }
    }

    override fun onOrientationChanged(arr: FloatArray) {
        myLocationMarker?.let {
            // Treats the first value as an angle in radians and maps it into 0 to 360 degrees; for
            // example -0.5 rad is about -28.6° and becomes about 331.4°.
            val phoneOrientation = Math.toDegrees(arr[0].toDouble()).let {
                if (it >= 0) {
                    it
                } else {
                    it + 360
                }
            }.toFloat()
            // Only rotate the marker once the heading has changed noticeably
            if (abs(phoneOrientation - lastPhoneOrientationValue) >= 15) {
                it.rotation = phoneOrientation
                lastPhoneOrientationValue = phoneOrientation
            }
        }
    }
}
