package com.google.android.maps;

/**
 * Stand-in for the Google Maps v1 MapController: keeps the zoom level and centre for its MapView.
 */
public class MapController {

	int zoom = 1;
	GeoPoint center;

	/**
	 * Not clamped to the zoom range, unlike the real controller.
	 */
	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		return zoom;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}
}
