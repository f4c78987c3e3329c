package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.annotation.Config;

import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.game.hardcore.Hardcore;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.fonts.SText;

/** Time Attack, Hardcore, and the screens shown between a game and its death screen. */
// A small phone (400 x 712 pixels): the game draws the same things at a third of the cost.
@Config(qualifiers = "w400dp-h712dp-mdpi")
public class TimedModesTest extends GameTest {

	/**
	 * From the menu: unlocks a mode as the shop would (billing answers unpaid, so the test sets the
	 * flag), opens the mode select on its tile (the last mode played) and taps it.
	 */
	void startMode(int unlockFlag, int mode, String screen) {
		GYRO.gState.bData[unlockFlag] = true;
		GYRO.gState.aMode = mode;
		d.tap(350, 640);
		d.waitSeconds(1);
		d.tap(350, 600);
		assertEquals(screen, d.screen());
		d.waitSeconds(2.5f);
	}

	void play(GScreen game, float seconds, boolean miss) {
		Bot.play(d, game.fan, game.dPool.g, seconds, miss);
	}

	void waitFor(String screen, float seconds) {
		for (int i = 0; i < seconds * 4 && !d.screen().equals(screen); i++)
			d.waitSeconds(0.25f);
		assertEquals(screen, d.screen());
	}

	@Test
	public void timeAttackEndsAtItsTimeLimitWithOvertimeAndStoresTheScore() {
		toMenu();
		// A player who has seen the tutorial.
		GYRO.gState.bData[GameState.B_TA_DISPLAYED_TUTORIAL] = true;
		startMode(GameState.B_TJOY_UNL_TA, ModeSelect.M_TIMEATTACK, "Timeattack");
		for (int i = 0; i < 20 && GYRO.timeattack.multipVal.get() < 3; i++)
			play(GYRO.timeattack, 0.5f, false);
		long multiplier = GYRO.timeattack.multipVal.get();
		assertTrue(GYRO.timeattack.score.get() > 0);
		assertTrue(multiplier >= 3);
		// The last moment of the 90 seconds: a multiplier of 3 or more buys that many seconds.
		GYRO.timeattack.ring.time = 0.005f;
		d.waitSeconds(0.5f);
		assertEquals(multiplier, (long) GYRO.timeattack.overtime);
		SText note = (SText) Bot.field(GYRO.timeattack.bar, TopBar.class, "notification");
		assertEquals("OVERTIME!  +" + multiplier + "s", note.text);
		waitFor("Death", multiplier + 5);
		long score = GYRO.timeattack.score.get();
		assertEquals(score, GYRO.gState.scrs[ModeSelect.M_TIMEATTACK][0]);
		// Again, catching nothing: below a multiplier of 3 the time limit ends the game at once.
		d.answer(false);
		d.waitSeconds(1);
		d.tap(350, 190);
		assertEquals("Timeattack", d.screen());
		d.waitSeconds(2.5f);
		GYRO.timeattack.ring.time = 0.005f;
		waitFor("Death", 4);
		assertEquals(0, GYRO.timeattack.overtime, 0);
		assertEquals(score, GYRO.gState.scrs[ModeSelect.M_TIMEATTACK][0]);
	}

	@Test
	public void hardcoreCountsTimeFromTheFirstCatchEndsOnAMissAndGivesAchievementsByTime() {
		toMenu();
		GYRO.nat.swarmInit();
		Games.Achievements.unlocked.clear();
		// At the top rank already, so no promotion comes before the death screen.
		GYRO.gState.rank = GYRO.L.ranks.length - 1;
		startMode(GameState.B_TJOY_UNL_HA, ModeSelect.M_HARDCORE, "Hardcore");
		assertEquals(0, GYRO.hardcore.score.get());
		for (int i = 0; i < 20 && !GYRO.hardcore.countTime; i++)
			play(GYRO.hardcore, 0.5f, false);
		play(GYRO.hardcore, 0.5f, false);
		assertTrue(GYRO.hardcore.score.get() > 0);
		// Skips to two minutes and five seconds survived.
		GYRO.hardcore.score.put(125000);
		play(GYRO.hardcore, 5, true);
		assertFalse(GYRO.hardcore.countTime);
		// The bar counts the bonus that the new best time earns: 120000 + 10000 + 20000.
		d.frames(2);
		Object bar = Bot.field(GYRO.hardcore, Hardcore.class, "bar");
		SText note = (SText) Bot.field(bar, TopBar.class, "notification");
		assertEquals("+150000 BONUS!", note.text);
		waitFor("Death", 5);
		long time = GYRO.hardcore.score.get();
		assertTrue(time >= 125000 && time < 130000);
		assertEquals(time, GYRO.gState.times[0]);
		assertTrue(Games.Achievements.unlocked.contains(d.activity.getString(R.string.achievement_hardcore)));
		assertTrue(Games.Achievements.unlocked.contains(d.activity.getString(R.string.achievement_so_hardcore)));
		assertFalse(Games.Achievements.unlocked.contains(d.activity.getString(R.string.achievement_soo_hardcore)));
	}

	@Test
	public void promotionAndUnlockComeBetweenAGameAndItsDeathScreen() {
		toMenu();
		// Earlier arcade games left a best of 30000: enough for the first rank and the 8-bit sounds.
		GYRO.gState.scrs[ModeSelect.M_ARCADE][0] = 30000;
		startMode(GameState.B_TJOY_UNL_HA, ModeSelect.M_HARDCORE, "Hardcore");
		play(GYRO.hardcore, 5, true);
		waitFor("Promotion", 5);
		assertEquals(1, GYRO.gState.rank);
		d.waitSeconds(1.5f);
		d.tap(350, 175);
		waitFor("Unlock", 1);
		assertTrue(GYRO.gState.bData[GameState.B_URETRO]);
		d.waitSeconds(1.5f);
		d.tap(350, 175);
		waitFor("Death", 1);
		assertEquals(GYRO.hardcore, GYRO.death.returnTo);
	}
}
