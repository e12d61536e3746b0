package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: callbacks that do nothing unless overridden.
 */
public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
