// Stand-in for the Flurry ads SDK entry point (com.flurry.android.FlurryAds): only what this game calls.
package com.flurry.android;

/**
 * No ad is ever served, so the listener is never called.
 */
public final class FlurryAds {
	private FlurryAds() {
	}

	public static void setAdListener(FlurryAdListener listener) {
	}

	public static void enableTestAds(boolean enable) {
	}
}
