// Stand-in for the ad SDK's banner size (the SDK is not served here); it serves no ad.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no dimensions here; the SDK's sizes hold a width and height.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
