/*
 * Shows the terms text under a custom title bar reading Terms of Use.
 */
package com.selvorix.hyderabad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the terms of use.
 */
public class TermsOfUse extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature is requested before setContentView, as the platform requires. The title
		// layout is installed after it, so txt_title_bar exists when it is looked up.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.terms_of_use);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_layout);
		((TextView) findViewById(R.id.txt_title_bar)).setText("Terms of Use");
	}
}
