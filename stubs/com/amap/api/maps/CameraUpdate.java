// Stand-in for the AMap map SDK's CameraUpdate: a change of the map's camera, worked out from the
// current camera and the map's size in pixels.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
