/*
 * Drives the hiscore, badges, help, world and shop screens by tapping screen coordinates, then
 * checks their actors' state, reading some actor arrays by reflection. toModeSelect sets the mode
 * that mode select opens on before it taps play, so the row of help, hiscore and world buttons
 * acts on that mode. Those buttons respond only when that mode is unlocked. Outgoing intents are
 * read from the Robolectric activity shadow. The purchases tried here are answered with an error
 * toast, so in these tests only the shop's free tasks change unlock points.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.wellafen.gyro.modeselect.ModeSelect.M_ARCADE;
import static pl.wellafen.gyro.modeselect.ModeSelect.M_HARDCORE;
import static pl.wellafen.gyro.modeselect.ModeSelect.M_TIMEATTACK;

import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.wellafen.buttons.menu.BBadges;
import pl.wellafen.buttons.menu.BShop;
import pl.wellafen.gyro.badges.Badges;
import pl.wellafen.gyro.market.Market;
import pl.wellafen.gyro.market.actors.MarketTile;
import pl.wellafen.gyro.market.actors.TimeAttackFF;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;

/** Jobs 5 to 9 of issue 10: hiscore, badges, help, world and the shop. */
public class ScreensTest extends GameTest {
	/** Where mode select puts help, hiscore and world when ads are not bought off. */
	static final float ROW_Y = 180, HELP_X = 175, HISCORE_X = 350, WORLD_X = 525;

	/**
	 * Reads a field declared on the object's own class by name; superclass fields are not found by
	 * getDeclaredField, and the cast to T is unchecked, so a wrong type fails only where the
	 * result is used.
	 */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/**
	 * Pops the next started activity from the shadow, so each call sees a new intent, and null
	 * once none is left.
	 */
	Intent nextIntent() {
		return shadowOf(d.activity).getNextStartedActivity();
	}

	/**
	 * The 0.6 second wait lets the screen transition finish before the screen name is read.
	 */
	String tapTo(float x, float y) {
		d.tap(x, y);
		d.waitSeconds(0.6f);
		return d.screen();
	}

	/**
	 * aMode is set before play is tapped because mode select opens on the tile of the last mode
	 * played.
	 */
	void toModeSelect(int mode) {
		toMenu();
		GYRO.gState.aMode = mode;
		assertEquals("ModeSelect", tapTo(350, 640));
	}

	@Test
	public void hiscoreShowsTheLocalTableOfTheChosenMode() throws Exception {
		toModeSelect(M_ARCADE);
		// The scores are added out of order and the table sorts them, so 5000 lands in row 0 and
		// 4321 in row 1, while the last row shows a dash.
		GYRO.gState.addNewScore(M_ARCADE, "ALICE", 4321);
		GYRO.gState.addNewScore(M_ARCADE, "BOB", 5000);
		assertEquals("Hiscore", tapTo(HISCORE_X, ROW_Y));
		assertEquals("ARCADE", GYRO.hiscore.modeName.text.text);
		SText[][] rows = field(GYRO.hiscore.leaderboard, "scores");
		assertEquals("01. BOB", rows[0][0].text);
		assertEquals(5000, rows[0][1].settedNumber);
		assertEquals("02. ALICE", rows[1][0].text);
		assertEquals(4321, rows[1][1].settedNumber);
		assertEquals("10. -", rows[9][0].text);
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("ModeSelect", d.screen());
	}

	@Test
	public void modeSelectButtonsFollowTheLockOfTheChosenMode() throws Exception {
		// Time attack starts locked, so all three buttons leave the screen unchanged, start no
		// activity and do not sign in.
		toModeSelect(M_TIMEATTACK);
		assertEquals("ModeSelect", tapTo(HISCORE_X, ROW_Y));
		assertEquals("ModeSelect", tapTo(HELP_X, ROW_Y));
		assertEquals("ModeSelect", tapTo(WORLD_X, ROW_Y));
		assertNull(nextIntent());
		assertFalse(d.activity.getSignedInGPGS());
		d.back();
		d.waitSeconds(0.6f);

		// 300 points from the free tile unlock hardcore, whose table holds times.
		GYRO.gState.unlockPoints = 300;
		GYRO.gState.aMode = M_HARDCORE;
		// Hardcore scores are times in milliseconds, so 125430 is shown as 02:05.43, which is
		// minutes, seconds and hundredths.
		GYRO.gState.addNewScore("CAROL", 125430L);
		assertEquals("ModeSelect", tapTo(350, 640));
		assertEquals("Hiscore", tapTo(HISCORE_X, ROW_Y));
		assertEquals(GYRO.L.l[48], GYRO.hiscore.loc.text.text);
		SText[][] rows = field(GYRO.hiscore.leaderboard, "scores");
		assertEquals("01. CAROL", rows[0][0].text);
		assertEquals("02:05.43", rows[0][1].text);
		d.back();
		d.waitSeconds(0.6f);
		// Help opens on the hardcore pages; only the page array of the chosen mode is visible.
		assertEquals("Halp", tapTo(HELP_X, ROW_Y));
		TextActor[][] pages = field(GYRO.halp, "texts");
		assertTrue(pages[M_HARDCORE][0].visible);
		assertFalse(pages[M_ARCADE][0].visible);
	}

	@Test
	public void badgesShowTheRankAndEveryModeWithItsState() {
		toMenu();
		// 100 points from the free tile unlock Time Attack only.
		GYRO.gState.unlockPoints = 100;
		GYRO.gState.addNewScore(M_ARCADE, "A", 4321);
		GYRO.gState.addNewScore(M_TIMEATTACK, "B", 999);
		BBadges b = MenuTest.find(BBadges.class);
		assertEquals("Badges", tapTo(b.x, b.y));
		Badges s = GYRO.badges;
		assertEquals(GYRO.L.ranks[0], s.texts[1].text.text);
		// Rows: 1 total, 2 arcade, 3 time attack, 4 hardcore, 5 challenges; label then value.
		TextActor[] t = s.top_scores;
		// The total of 5320 is arcade 4321 plus time attack 999. The time attack label, now
		// unlocked, is drawn at full alpha, and the locked hardcore and challenges labels at 0.3.
		assertEquals(5320, t[3].text.settedNumber);
		assertEquals(4321, t[5].text.settedNumber);
		assertEquals(999, t[7].text.settedNumber);
		assertEquals(1, t[6].text.alpha, 0);
		assertEquals(0.3f, t[8].text.alpha, 0);
		assertEquals(0.3f, t[10].text.alpha, 0);
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("Menu", d.screen());
	}

	@Test
	public void helpShowsThePagesOfTheChosenModeAndScrollsThem() throws Exception {
		toModeSelect(M_ARCADE);
		assertEquals("Halp", tapTo(HELP_X, ROW_Y));
		TextActor[][] pages = field(GYRO.halp, "texts");
		assertTrue(pages[M_ARCADE][0].visible);
		assertFalse(pages[M_TIMEATTACK][0].visible);
		// The drag moves 600 pixels from y 300 to 900, and the test only requires the first line
		// to end up more than 300 further along.
		float top = pages[M_ARCADE][0].y;
		d.down(350, 300);
		d.move(350, 600);
		d.move(350, 900);
		d.up(350, 900);
		d.waitSeconds(0.5f);
		assertTrue(pages[M_ARCADE][0].y > top + 300);
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("ModeSelect", d.screen());
	}

	@Test
	public void worldSignsInFirstAndThenShowsTheModesLeaderboard() {
		toModeSelect(M_ARCADE);
		// The first tap on world only signs in and starts nothing; the second tap, now signed in,
		// starts SHOW_LEADERBOARD for the arcade board.
		assertFalse(d.activity.getSignedInGPGS());
		d.tap(WORLD_X, ROW_Y);
		assertTrue(d.activity.getSignedInGPGS());
		assertNull(nextIntent());
		d.tap(WORLD_X, ROW_Y);
		Intent i = nextIntent();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", i.getAction());
		assertEquals(d.activity.getString(R.string.leaderboard_arcade), i.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	/** Taps the middle of a shop tile where it is on screen. */
	void tapTile(MarketTile t) {
		// Tile positions are inside the scrolling group, so the scroller's y offset is added to
		// reach screen coordinates.
		d.tap(t.x + t.width / 2, t.y + t.height / 2 + GYRO.shop.scroller.y);
	}

	/** Taps task row i of the unfolded free tile; its award follows a second later. */
	void tapTask(int i) {
		TimeAttackFF f = GYRO.shop.taff;
		// Row i lies 97 * i further from the tile's top edge than row 0, which sits 455 from it;
		// the scroller offset is added as for tiles.
		d.tap(350, f.y + f.height - i * 97 - 430 + GYRO.shop.scroller.y - 25);
	}

	@Test
	public void shopBuyingIsAnsweredUnpaidAndTheFreeTasksAwardPointsOnce() {
		toMenu();
		BShop b = MenuTest.find(BShop.class);
		assertEquals("Market", tapTo(b.x, b.y));
		Market m = GYRO.shop;
		// With no pack owned, only the ultimate pack and the free tile are shown.
		assertTrue(m.tiles[m.ULTIMATE_PACK_ID].visible && m.tiles[m.TIMEATTACK_FF_ID].visible);
		assertFalse(m.tiles[m.CHALLENGER_PACK_ID].visible || m.tiles[m.GYRONAUT_PACK_ID].visible);

		// Billing answers unpaid, so the toast reports an error and neither the pack nor no-ads is
		// unlocked.
		tapTile(m.tiles[m.ULTIMATE_PACK_ID]);
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("There was an error during your purchase"));
		assertFalse(GYRO.gState.isUltimatePackUnlocked() || GYRO.gState.isNoAdsUnlocked());

		// The free tile takes about a second to unfold and show its task rows.
		tapTile(m.taff);
		d.waitSeconds(1);
		assertFalse(m.taff.folded);
		// Task 1 opens the rating URL and task 2 a share chooser; tasks 0 and 3 follow, and
		// d.answer(true) answers the dialog the last tapped task shows.
		tapTask(1);
		assertEquals(GYRO.nat.getAppRatingURL(), nextIntent().getDataString());
		tapTask(2);
		assertEquals(Intent.ACTION_CHOOSER, nextIntent().getAction());
		tapTask(0);
		tapTask(3);
		d.answer(true);
		// Each award moves the bar, which holds input for a second after the last one.
		d.waitSeconds(2.2f);
		// The four awards add up as 10 + 5 + 10 + 10 = 35.
		assertEquals("rate 10, e-mail 5, ad 10, push-ups 10", 35, GYRO.gState.unlockPoints);
		for (int f : new int[] { GameState.B_UTA_RATE_GAME, GameState.B_UTA_INVITE_EMAIL, GameState.B_UTA_DO_PUSHUPS })
			assertTrue(GYRO.gState.bData[f]);
		assertFalse(GYRO.BLOCK_INPUT);
		// Tapping a task that is already done gives no points and starts no activity.
		tapTask(1);
		d.waitSeconds(1.2f);
		assertEquals("a done task awards nothing more", 35, GYRO.gState.unlockPoints);
		assertNull(nextIntent());
	}

	@Test
	public void ownedPacksChangeTheTilesAndOnlyUnownedOnesStartBilling() {
		// Owning the gyronaut pack hides the ultimate pack tile and shows the challenger and
		// gyronaut tiles.
		toMenu();
		GYRO.gState.bData[GameState.B_GYRONAUT_PACK] = true;
		BShop b = MenuTest.find(BShop.class);
		assertEquals("Market", tapTo(b.x, b.y));
		Market m = GYRO.shop;
		assertFalse(m.tiles[m.ULTIMATE_PACK_ID].visible);
		assertTrue(m.tiles[m.CHALLENGER_PACK_ID].visible && m.tiles[m.GYRONAUT_PACK_ID].visible && m.tiles[m.TIMEATTACK_FF_ID].visible);
		// Tapping the owned pack starts no billing, so no toast appears; the unowned challenger
		// pack gets the error toast and stays locked.
		tapTile(m.tiles[m.GYRONAUT_PACK_ID]);
		assertNull("an owned pack is not bought again", ShadowToast.getTextOfLatestToast());
		tapTile(m.tiles[m.CHALLENGER_PACK_ID]);
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("There was an error during your purchase"));
		assertFalse(GYRO.gState.isChallengerPackUnlocked());
	}
}
