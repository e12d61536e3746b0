package com.google.android.maps;

/**
 * Stand-in for the Google Maps v1 Overlay: something laid over a MapView that may answer a tap.
 */
public abstract class Overlay {

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
