// Stand-in for the AMap map SDK's BitmapDescriptor: the image of a marker, as a bitmap or a
// drawable resource id. The stand-in map draws no markers, so the image is not kept.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
