// Stand-in for the AMap map SDK's Polygon: an area on a map (the stand-in map draws none).
package com.amap.api.maps.model;

public final class Polygon {
}
