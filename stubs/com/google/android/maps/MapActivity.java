package com.google.android.maps;

import android.app.Activity;

/**
 * Stand-in for the Google Maps v1 add-on's MapActivity, which no registry serves: a plain Activity.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
