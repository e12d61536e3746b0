package com.korovyansk.android.slideout;

import android.app.Activity;

/**
 * Stand-in for the slide-out menu library, which no registry serves: prepare keeps the screen, the
 * id of its content view and the menu's width; the slide animation is not rebuilt.
 */
public class SlideoutActivity extends Activity {

	static Activity preparedActivity;
	static int preparedId;
	static int preparedWidth;

	public static void prepare(Activity activity, int id, int width) {
		preparedActivity = activity;
		preparedId = id;
		preparedWidth = width;
	}
}
