// Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent): only what this game calls.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Sessions, page views and events are written to the Android log under the tag "FlurryAgent";
 * nothing is sent anywhere.
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "session started");
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "session ended");
	}

	public static void onPageView() {
		Log.d(TAG, "page view");
	}

	public static void setVersionName(String versionName) {
		Log.d(TAG, "version " + versionName);
	}

	public static void logEvent(String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	public static void logEvent(String eventId, boolean timed) {
		Log.d(TAG, "event " + eventId + (timed ? " (timed)" : ""));
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.d(TAG, "event " + eventId + " " + parameters);
	}

	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		Log.d(TAG, "event " + eventId + " " + parameters + (timed ? " (timed)" : ""));
	}
}
