// Stand-in for the ad SDK's interstitial (the SDK is not served here): it serves no ad, so it is
// never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Always false here; the SDK returns true once an ad loads.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
