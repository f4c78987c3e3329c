package pl.wellafen.gyro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

import pl.wellafen.sub.GameState;

/** Job 1: the progress kept in Preferences comes back in a new MainActivity. */
public class SavedProgressTest extends GameTest {
	SharedPreferences stored() {
		return d.activity.getSharedPreferences("data", 0);
	}

	@Test
	public void pausingSavesAndANewActivityShowsTheProgressAgain() {
		toMenu();
		d.tap(525, 268); // settings
		d.waitSeconds(1);
		d.tap(106, 1043); // vibration off
		d.tap(106, 898); // inverse game screen on
		d.tap(106, 753); // steering bar sensitivity 1 -> 2
		d.back();
		GYRO.gState.nick = "ACE";
		GYRO.gState.addNewScore(1, "ACE", 4321); // as the end of an arcade game does
		GYRO.gState.challenges[5] = 3;
		GYRO.gState.bData[GameState.B_ULTIMATE_PACK] = true;
		GYRO.nat.awardTapjoyPoints(25, type -> {});
		assertEquals(25, stored().getInt("unlockPoints", 0));

		d.pause();
		assertEquals(4321, stored().getInt("2sc_0", 0));
		assertEquals("ACE", stored().getString("nickname", ""));
		d.resume();
		d.restart();
		GameState s = GYRO.gState;
		assertEquals("Intro", d.screen());
		assertEquals("ACE", s.nick);
		assertEquals(4321, s.scrs[1][0]);
		assertEquals("ACE", s.nicks[1][0]);
		assertFalse(s.bData[GameState.B_VIBRATIONS]);
		assertTrue(s.bData[GameState.B_INVERSE_GS]);
		assertEquals(2, s.sensitivity);
		assertTrue(s.bData[GameState.B_ULTIMATE_PACK]);
		assertEquals(25, s.unlockPoints);
		toMenu();
		assertEquals(3, GYRO.gState.challenges[5]);
	}

	@Test
	public void scoreTablesAndLoadRules() {
		GameState s = GYRO.gState;
		int[] arcade = s.scrs[1];
		arcade[0] = 900;
		arcade[1] = 500;
		arcade[2] = 300;
		for (int i = 3; i < 10; i++)
			arcade[i] = 10 - i;
		assertEquals(-1, s.addNewScore(1, "NUL", 0));
		assertEquals(1, s.addNewScore(1, "TIE", 500)); // a tie goes above the held score
		assertArrayEquals(new int[] { 900, 500, 500, 300, 7, 6, 5, 4, 3, 2 }, arcade);
		assertEquals("TIE", s.nicks[1][1]);
		assertEquals(-1, s.addNewScore(1, "LOW", 1));
		assertEquals(0, s.addNewScore("HC", 3_000_000_000L)); // hardcore keeps longs
		s.bData[GameState.B_BAR_POS] = true;
		s.aMode = 3;
		d.pause();
		stored().edit().putInt("a_mode", 9).commit(); // a mode this version does not have

		d.resume();
		d.restart();
		s = GYRO.gState;
		assertArrayEquals(new int[] { 900, 500, 500, 300, 7, 6, 5, 4, 3, 2 }, s.scrs[1]);
		assertEquals(3_000_000_000L, s.times[0]);
		assertEquals("HC", s.nicks[3][0]);
		assertFalse(s.bData[GameState.B_BAR_POS]); // reset on every load
		assertTrue(s.bData[GameState.B_USE_SWARM]); // the native side never asks
		assertEquals(3, s.aMode);
	}
}
