/*
 * Marker data: a fixed GeoPoint plus optional title, snippet, anchor and icon set afterwards, each
 * null until assigned.
 */
package com.prisavan.module_service.map

import android.graphics.Bitmap

class Marker(val point: GeoPoint) : Overlay {

    var title: String? = null
    var snippet: String? = null
    var anchor: Pair<Float, Float>? = null
    var iconBitmap: Bitmap? = null
    var iconResourceId: Int? = null

}
