// Stand-in for the Play Games leaderboards API (com.google.android.gms.games.leaderboard.Leaderboards): only what this game calls.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Submitted scores stay in memory for the app's run; the board is a plain intent.
 */
public class Leaderboards {
	private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	private static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	/** Every score submitted in this run, by leaderboard id, in the order submitted. */
	public final Map<String, List<Long>> submitted = new HashMap<String, List<Long>>();

	public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		List<Long> scores = submitted.get(leaderboardId);
		if (scores == null) {
			scores = new ArrayList<Long>();
			submitted.put(leaderboardId, scores);
		}
		scores.add(score);
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}
}
