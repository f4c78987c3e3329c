/*
 * Drives the menu as a player would: tests find buttons among the menu's actors by class, tap them
 * and read the screen or the intent that followed. open taps, notes the screen, goes back and
 * asserts the menu is in front again, so each button is tried from the menu. The rating test
 * answers yes and checks the link, the added points and the stored flag before back closes the
 * activity.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pl.wellafen.buttons.menu.BBadges;
import pl.wellafen.buttons.menu.BMoreGames;
import pl.wellafen.buttons.menu.BSettings;
import pl.wellafen.buttons.menu.BShop;
import pl.wellafen.sub.GameState;

/** Jobs 1 and 2 of issue 10: the start, the back key, the rating question and the menu buttons. */
public class MenuTest extends GameTest {

	static <T> T find(Class<T> c) {
		// The first actor of the class among the menu's content, or null when there is none, in
		// which case the caller fails on its x.
		for (Actor a : GYRO.menu.cntnt.getActors())
			if (c.isInstance(a))
				return c.cast(a);
		return null;
	}

	Intent nextIntent() {
		return shadowOf(d.activity).getNextStartedActivity();
	}

	/** Taps a menu button and returns the screen it opened, then goes back to the menu. */
	String open(float x, float y) {
		d.tap(x, y);
		d.waitSeconds(0.6f);
		String s = d.screen();
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("Menu", d.screen());
		return s;
	}

	@Test
	public void startShowsTheMenuAsksForARatingOnTheFifthStartAndBackClosesTheApp() {
		// Four starts were counted before this one.
		GYRO.gState.gameStarts = 4;
		toMenu();
		List<String> names = new ArrayList<String>();
		for (Actor a : GYRO.menu.cntnt.getActors())
			names.add(a.getClass().getSimpleName());
		assertTrue(names.toString(), names.containsAll(List.of("BPlay", "BSettings", "BShop", "BBadges", "BMoreGames")));
		assertNotNull("the fifth start asks for a rating", d.dialog());
		int points = GYRO.gState.unlockPoints;
		d.answer(true);
		assertEquals(GYRO.nat.getAppRatingURL(), nextIntent().getDataString());
		assertEquals(points + 5, GYRO.gState.unlockPoints);
		assertTrue(GYRO.gState.bData[GameState.B_UTA_RATED]);
		d.back();
		// Back on the menu is expected to finish the activity.
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreensAndTheStoreLink() {
		toMenu();
		BSettings settings = find(BSettings.class);
		BShop shop = find(BShop.class);
		BBadges badges = find(BBadges.class);
		assertEquals("Settings", open(settings.x, settings.y));
		assertEquals("Market", open(shop.x, shop.y));
		assertEquals("Badges", open(badges.x, badges.y));
		// Credits is reached at a fixed point, not through a button found by class.
		assertEquals("Credits", open(350, 1050));

		BMoreGames more = find(BMoreGames.class);
		// An actor's x and y are its lower left corner, so half its size is added to tap the
		// middle.
		d.tap(more.x + more.width / 2, more.y + more.height / 2);
		Intent i = nextIntent();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString(), i.getDataString().startsWith("https://play.google.com/store/apps/developer"));
		assertFalse(d.activity.isFinishing());

		d.tap(GYRO.menu.play.x, GYRO.menu.play.y);
		d.waitSeconds(0.6f);
		assertEquals("ModeSelect", d.screen());
	}
}
