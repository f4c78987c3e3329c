// Stand-in for the Play Games entry point (com.google.android.gms.games.Games): the three APIs this game calls.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * Each API keeps what it is given in memory for the app's run.
 */
public final class Games {
	public static final Snapshots Snapshots = new Snapshots();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	private Games() {
	}
}
