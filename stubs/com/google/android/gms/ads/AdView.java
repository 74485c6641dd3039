// Stand-in for the ad SDK's banner view (the SDK is not served here): an empty view that serves
// no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing here; the SDK fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is served, so the banner takes no room.
		setMeasuredDimension(0, 0);
	}
}
