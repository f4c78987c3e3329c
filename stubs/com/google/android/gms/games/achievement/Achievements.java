// Stand-in for the Play Games achievements API (com.google.android.gms.games.achievement.Achievements): only what this game calls.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlocked achievements stay in memory for the app's run; the list is a plain intent.
 */
public class Achievements {
	private static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	/** Ids of the achievements unlocked in this run, in the order first unlocked. */
	public final Set<String> unlocked = new LinkedHashSet<String>();

	public synchronized void unlock(GoogleApiClient client, String achievementId) {
		unlocked.add(achievementId);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}
}
