/*
 * Hosts a SupportMapFragment inside this fragment's layout. Once the map is ready, it wraps the
 * map in a GoogleMapController and hands that controller to the parent fragment.
 */
package com.prisavan.module_service.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.prisavan.module_service.R

internal class GoogleMapFragment : Fragment(R.layout.fragment_google_map),
    com.google.android.gms.maps.OnMapReadyCallback {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new child map fragment is added only when none has been restored. getMapAsync is
        // requested before the commit.
        val existing = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        val mapFragment = existing ?: SupportMapFragment.newInstance()
        mapFragment.getMapAsync(this)
        if (existing == null) childFragmentManager.beginTransaction().add(R.id.map, mapFragment).commit()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The parent must implement this package's OnMapReadyCallback, not the Google one, to
        // receive the controller; otherwise the controller is discarded.
        val mapController = GoogleMapController(googleMap)
        (parentFragment as? OnMapReadyCallback)?.onMapReady(mapController)
    }
}
