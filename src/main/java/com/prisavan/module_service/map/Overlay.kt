/*
 * Memberless marker type that Polygon and Polyline both implement.
 */
package com.prisavan.module_service.map

interface Overlay {



}
