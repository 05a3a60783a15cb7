/*
 * Memberless type that MarkerMapOverlay extends, giving overlays one shared supertype.
 */
package com.prisavan.module_service.map

interface MapOverlay
