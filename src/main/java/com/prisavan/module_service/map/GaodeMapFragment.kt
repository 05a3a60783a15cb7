/*
 * Creates the MapView in code instead of inflating a layout, and holds it only between
 * onCreateView and onDestroyView. Each fragment lifecycle step is forwarded to the matching
 * MapView method.
 */
package com.prisavan.module_service.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.MapView

/**
 * The AMap side of MapFragment: hosts an AMap MapView, forwards the lifecycle to it and hands a
 * GaodeMapController to the parent once the view exists.
 */
internal class GaodeMapFragment : Fragment() {

    private var mapView: MapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MapView(requireContext()).also {
            // MapView needs onCreate, with any saved state, before its map or other lifecycle
            // methods are used.
            it.onCreate(savedInstanceState)
            mapView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AMap's map is available as soon as the view has been created, so no callback is needed.
        val mapController = GaodeMapController((view as MapView).map)
        (parentFragment as? OnMapReadyCallback)?.onMapReady(mapController)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and destroy run before super, the reverse of onResume, so the map stops before the
        // fragment does.
        mapView?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Cleared so that later lifecycle calls skip the destroyed view.
        mapView = null
        super.onDestroyView()
    }
}
