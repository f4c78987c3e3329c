// Stand-in for the Play Games status codes (com.google.android.gms.games.GamesStatusCodes): the one this game checks.
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;

	private GamesStatusCodes() {
	}
}
