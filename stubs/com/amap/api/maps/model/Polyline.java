// Stand-in for the AMap map SDK's Polyline: a line on a map (the stand-in map draws none).
package com.amap.api.maps.model;

public final class Polyline {
}
