/*
 * Checks the Play Games side of the game: sign-in from the menu buttons, a cloud save written
 * after an arcade game and read back on a fresh install, scores and achievements that go out only
 * when signed in, and the rules for merging a cloud save into local state. Background AsyncTasks
 * are parked on a paused executor that is installed before each test, so a test chooses when
 * snapshot loads and saves run by calling runTasks. The static Games collections of submitted
 * scores, unlocked achievements and committed snapshots outlive a single test, so they are emptied
 * before and after each one.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.google.android.gms.games.Games;

import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.sub.GameState;

/** Job 2: Play Games through the sign-in stand-in. */
public class PlayGamesTest extends GameTest {
	/** The AsyncTasks of loadFromSnapshot and saveSnap wait here until runAll. */
	final PausedExecutorService background = new PausedExecutorService();

	/**
	 * Runs before each test, so every AsyncTask started later queues on the paused executor until
	 * runAll instead of running on the default one.
	 */
	@Before
	public void holdTasks() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(background);
		clearPlayGames();
	}

	@After
	public void endTasks() throws Exception {
		// Stops this test's executor, then empties the shared Games state again so nothing this
		// test submitted reaches the next test.
		background.shutdown();
		clearPlayGames();
	}

	/** Scores, achievements and saved games live for the app's run; a test starts and ends with none. */
	static void clearPlayGames() throws Exception {
		Games.Leaderboards.submitted.clear();
		Games.Achievements.unlocked.clear();
		// committed is reached by reflection with setAccessible, and the map itself is cleared, so
		// Snapshots keeps the same map instance.
		Field f = Games.Snapshots.getClass().getDeclaredField("committed");
		f.setAccessible(true);
		((Map<?, ?>) f.get(Games.Snapshots)).clear();
	}

	void runTasks() {
		// Runs the queued snapshot tasks, then advances two frames so that work the game loop does
		// with their results is done before the asserts.
		background.runAll();
		d.frames(2);
	}

	@Test
	public void signInLoadsTheCloudSaveThatTheDeathScreenWrote() {
		toMenu();
		d.tap(525, 268); // settings
		d.waitSeconds(1);
		d.tap(106, 238); // achievements: signs in
		runTasks();
		assertTrue(d.activity.getSignedInGPGS());

		// Builds recognisable local values to follow through the cloud round trip: nick ACE, 40
		// points, challenge 3 at 2, arcade mode and an arcade score of 4321.
		GYRO.gState.nick = "ACE";
		GYRO.nat.awardTapjoyPoints(40, type -> {});
		GYRO.gState.challenges[3] = 2;
		GYRO.gState.aMode = 1;
		GYRO.gState.addNewScore(1, "ACE", 4321);
		GYRO.classic.score.put(4321);
		// Showing the death screen with classic as returnTo is the step this test relies on to
		// submit the score and queue the snapshot save; runTasks then runs that save.
		GYRO.death.returnTo = GYRO.classic;
		GYRO.me.setScreen(GYRO.death);
		runTasks();
		assertEquals(List.of(4321L), Games.Leaderboards.submitted.get("leaderboard_arcade"));

		// The same player on a new device: no local data, signed out.
		d.controller.pause().stop().destroy();
		// With the activity destroyed, the data preferences wiped and the static gState dropped,
		// d.start builds the game from nothing. The Games maps are not cleared, so the committed
		// snapshot is still there to load.
		d.activity.getSharedPreferences("data", 0).edit().clear().commit();
		GYRO.gState = null;
		d.start();
		toMenu();
		// The local arcade table is empty before sign-in, so a later 4321 can only come from the
		// snapshot.
		assertEquals(0, GYRO.gState.scrs[1][0]);
		d.tap(350, 640); // play: mode select on arcade
		d.waitSeconds(1);
		d.tap(525, 180); // world: signs in
		// This sign-in starts the snapshot load; runTasks runs it, and the merge fills in the
		// score, nick, points and challenge.
		runTasks();
		assertEquals(4321, GYRO.gState.scrs[1][0]);
		assertEquals("ACE", GYRO.gState.nicks[1][0]);
		assertEquals(40, GYRO.gState.unlockPoints);
		assertEquals(2, GYRO.gState.challenges[3]);
		// Now that the player is signed in, the same button opens the arcade board instead of
		// signing in again.
		d.tap(525, 180); // world again: the arcade board
		assertEquals("leaderboard_arcade", shadowOf(d.activity).getNextStartedActivityForResult().intent
				.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void scoresAndAchievementsGoOutOnlyWhenSignedIn() {
		toMenu();
		// All three calls run while signed out: the asserts show that nothing reached Games and
		// that showLeaderboard signed in rather than starting the board activity.
		GYRO.gState.times[0] = 130_000; // survived 2:10 in hardcore
		GYRO.nat.submitLScore(1, 700);
		GYRO.unlockAForHardcore();
		GYRO.nat.showLeaderboard(2); // signed out: signs in instead
		d.frames(2);
		assertTrue(Games.Leaderboards.submitted.isEmpty());
		assertTrue(Games.Achievements.unlocked.isEmpty());
		assertNull(shadowOf(d.activity).getNextStartedActivity());
		assertTrue(d.activity.getSignedInGPGS());

		// Signed in now: 700.9 is stored as 700, so the float score is cut to a long, and 130000
		// ms of hardcore earns exactly the two achievements in the set.
		GYRO.nat.submitLScore(1, 700.9f);
		GYRO.nat.submitLScore(2, 130_000);
		GYRO.unlockAForHardcore();
		assertEquals(List.of(700L), Games.Leaderboards.submitted.get("leaderboard_time_attack"));
		assertEquals(List.of(130_000L), Games.Leaderboards.submitted.get("leaderboard_hardcore"));
		assertEquals(Set.of("achievement_hardcore", "achievement_so_hardcore"), Games.Achievements.unlocked);
		GYRO.nat.showLeaderboard(2);
		IntentForResult board = shadowOf(d.activity).getNextStartedActivityForResult();
		assertEquals("leaderboard_hardcore", board.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
		assertEquals(MainActivity.REQUEST_LEADERBOARD, board.requestCode);
		GYRO.nat.showSwarmDashboard();
		assertEquals(MainActivity.REQUEST_ACHIEVEMENTS, shadowOf(d.activity).getNextStartedActivityForResult().requestCode);
	}

	/** What the cloud save brings in: higher scores with their nicks, the larger points, nothing odd. */
	@Test
	public void cloudSaveMergeRules() throws Exception {
		// Local state is arcade scores of 800 and 600 under OLD plus 50 points; onExit writes them
		// to the data preferences, and that full map becomes the base of the remote save.
		toMenu();
		GameState s = GYRO.gState;
		s.addNewScore(1, "OLD", 800);
		s.addNewScore(1, "OLD", 600);
		GYRO.nat.awardTapjoyPoints(50, type -> {});
		s.onExit();
		HashMap<String, Object> remote = new HashMap<>(d.activity.getSharedPreferences("data", 0).getAll());
		// Remote 900 beats local 800 and takes slot 0 with its nick, while remote 500 stays below
		// local 600, so the merged table is 900 NEW then 600 OLD; the remote 20 points lose to the
		// local 50.
		remote.put("2sc_0", 900);
		remote.put("2nck_0", "NEW");
		remote.put("2sc_1", 500);
		remote.put("2nck_1", "LOW");
		remote.put("unlockPoints", 20);
		remote.put("_cnges_4", 3);
		// The key for challenge 10 is removed from the remote map to model an older save, and the
		// merge must keep that challenge's local value of -1.
		int locked = Challenges.CHALLENGE[10].id;
		remote.remove("_cnges_" + locked); // a save from before that challenge
		// An empty map and a map that holds a Date are both refused with false, and a refused load
		// leaves the local 800 in place.
		assertFalse(s.loadGameStateFromGooglePlay(bytes(new HashMap<>())));
		HashMap<String, Object> odd = new HashMap<>(remote);
		odd.put("x", new java.util.Date());
		assertFalse(s.loadGameStateFromGooglePlay(bytes(odd)));
		assertEquals(800, s.scrs[1][0]);

		assertTrue(s.loadGameStateFromGooglePlay(bytes(remote)));
		assertEquals(900, s.scrs[1][0]);
		assertEquals("NEW", s.nicks[1][0]);
		assertEquals(600, s.scrs[1][1]);
		assertEquals("OLD", s.nicks[1][1]);
		assertEquals(50, s.unlockPoints);
		assertEquals(3, s.challenges[4]);
		assertEquals(-1, s.challenges[locked]);
		// restart rebuilds the game from the stored preferences, so 900 after it shows that the
		// merge was written and not only held in memory.
		d.restart();
		assertEquals(900, GYRO.gState.scrs[1][0]); // the merge is stored
	}

	/**
	 * Uses Java serialisation to produce the byte form that these tests pass to
	 * loadGameStateFromGooglePlay.
	 */
	static byte[] bytes(Object o) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new ObjectOutputStream(b).writeObject(o);
		return b.toByteArray();
	}
}
