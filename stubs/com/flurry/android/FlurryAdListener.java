// Stand-in for the Flurry ads listener (com.flurry.android.FlurryAdListener), as MainActivity implements it.
package com.flurry.android;

public interface FlurryAdListener {
	void spaceDidReceiveAd(String adSpace);

	void spaceDidFailToReceiveAd(String adSpace);

	void onAdClicked(String adSpace);

	void onAdClosed(String adSpace);

	void onAdOpened(String adSpace);

	void onApplicationExit(String adSpace);

	void onRenderFailed(String adSpace);

	void onRendered(String adSpace);

	void onVideoCompleted(String adSpace);

	boolean shouldDisplayAd(String adSpace, FlurryAdType type);
}
