/*
 * Shows a satellite-signal icon that follows location updates from an AMap client, which polls
 * every second and skips address lookup. The client is built in onViewCreated and started in
 * onStart only when fine location permission is granted. It is stopped in onStop and destroyed in
 * onDestroyView. onStart therefore relies on onViewCreated having already set locationClient.
 */
package com.prisavan.module_interaction.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.prisavan.module_interaction.R
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.support.permission.PermissionSupport

class GnssSignFragment : Fragment(R.layout.fragment_gnss_sign) {

    private lateinit var imgView: ImageView

    private lateinit var locationClient: AMapLocationClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgView = view.findViewById(R.id.img_view)
        locationClient = AMapLocationClient(requireContext()).also {
            val option = AMapLocationClientOption()
            option.interval = 1000
            option.isNeedAddress = false
            it.setLocationOption(option)
        }
        // gpsAccuracyStatus 1 gives gnss_sign_3 and 0 gives gnss_sign_1. Any other status falls
        // back to the satellite count: 4 or more gives gnss_sign_2, and 3 or fewer gives
        // gnss_sign_0.
        locationClient.setLocationListener { location ->
            if (1 == location.gpsAccuracyStatus) {
                imgView.setImageResource(R.drawable.gnss_sign_3)
            } else if (0 == location.gpsAccuracyStatus) {
                imgView.setImageResource(R.drawable.gnss_sign_1)
            } else if (location.satellites > 3) {
                imgView.setImageResource(R.drawable.gnss_sign_2)
            } else {
                imgView.setImageResource(R.drawable.gnss_sign_0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Without the permission the client is never started, so the icon keeps whatever the
        // layout set and only a warning is logged.
        if (PermissionSupport.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationClient.startLocation()
        } else {
            Logger.warn("【GnssSignFragment】 缺少必要的权限")
        }
    }

    override fun onStop() {
        // Stopping in onStop means updates only run while the fragment is started, and a later
        // onStart resumes them.
        locationClient.stopLocation()
        super.onStop()
    }

    override fun onDestroyView() {
        // The client is made per view in onViewCreated, so it is destroyed with the view.
        locationClient.onDestroy()
        super.onDestroyView()
    }

}
