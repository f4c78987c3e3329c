// Stand-in for the Vungle publisher SDK (com.vungle.publisher.VunglePub, 3.x): only what this game calls.
package com.vungle.publisher;

import android.content.Context;

/**
 * Plays no video: playAd reports an ad that was started and then watched in full through the
 * registered EventListener, at once and on the calling thread.
 */
public class VunglePub {
	/** Length reported for the ad that is "watched". */
	static final int VIDEO_MILLIS = 15000;

	private static final VunglePub instance = new VunglePub();

	private EventListener listener;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	/** Nothing plays, so there is nothing to resume. */
	public void onResume() {
	}

	/** Nothing plays, so there is nothing to pause. */
	public void onPause() {
	}

	public void playAd(AdConfig config) {
		if (listener != null) {
			listener.onAdStart();
			listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
			listener.onAdEnd(true);
		}
	}
}
