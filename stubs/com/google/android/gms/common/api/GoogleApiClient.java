// Stand-in for the Google Play services client (com.google.android.gms.common.api.GoogleApiClient): only what this game and its GameHelper call.
package com.google.android.gms.common.api;

/**
 * Not connected until connect() is called; connecting succeeds at once.
 */
public class GoogleApiClient {
	private volatile boolean connected;

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
