/*
 * Walks through the settings screen. Each control is found by its button class among the screen's
 * content actors and tapped at its position, and the test then checks GameState, the button icon,
 * the sounds played and the intents started. A restart shows that the settings come back from
 * storage, and that inverse screen flips the camera only during a game. Another test shows that
 * the retro sound set stays locked until an arcade score of 30000 passes through the unlock
 * screen. A third reads the credits text and the pages its links open.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pl.wellafen.buttons.menu.BSettings;
import pl.wellafen.buttons.menu.BSwarm;
import pl.wellafen.buttons.settings.BBarSens;
import pl.wellafen.buttons.settings.BColorSet;
import pl.wellafen.buttons.settings.BCredits;
import pl.wellafen.buttons.settings.BInverseGameScreen;
import pl.wellafen.buttons.settings.BRetroSet;
import pl.wellafen.buttons.settings.BSound;
import pl.wellafen.buttons.settings.BVibrations;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.stage.SScreen;

/** Jobs 3 and 4 of issue 10 (settings, colour sets, credits) and issue 4's SSound rule. */
public class SettingsTest extends GameTest {

	/**
	 * Returns the first direct child of the screen's content group that is of the class, or null
	 * when none matches; nested groups are not searched.
	 */
	static <T> T find(SScreen s, Class<T> c) {
		for (Actor a : s.cntnt.getActors())
			if (c.isInstance(a))
				return c.cast(a);
		return null;
	}

	/**
	 * Taps at the actor's own x and y and waits for the tap's effect and any tween to finish.
	 */
	void tapOn(Actor a) {
		d.tap(a.x, a.y);
		d.waitSeconds(0.6f);
	}

	void toSettings() {
		toMenu();
		tapOn(find(GYRO.menu, BSettings.class));
		assertEquals("Settings", d.screen());
	}

	Intent nextIntent() {
		return shadowOf(d.activity).getNextStartedActivity();
	}

	/**
	 * Compares the button sprite's texture coordinates with region idx of the men atlas entry;
	 * matching U and V means that frame is shown, which is 5 with sound on and 4 after turning it
	 * off.
	 */
	static boolean shows(BSound b, int idx) {
		TextureRegion r = GYRO.art.atlas.findRegion("men", idx);
		return b.sprite.getU() == r.getU() && b.sprite.getV() == r.getV();
	}

	@Test
	public void settingsAreKeptInGameStateAndSurviveARestart() {
		toSettings();
		BSound sound = find(GYRO.settings, BSound.class);
		assertTrue(shows(sound, 5));
		tapOn(sound);
		assertFalse(GYRO.gState.bData[GameState.B_SOUND]);
		assertTrue("the icon follows", shows(sound, 4));
		tapOn(find(GYRO.settings, BVibrations.class));
		tapOn(find(GYRO.settings, BInverseGameScreen.class));
		BBarSens bar = find(GYRO.settings, BBarSens.class);
		// Sensitivity is stored from 0 and shown plus one: it starts at 1, so five taps show 3, 4,
		// then wrap to 1, 2, 3, leaving sensitivity at 2.
		int[] shown = new int[5];
		for (int i = 0; i < shown.length; i++) {
			tapOn(bar);
			shown[i] = GYRO.gState.sensitivity + 1;
		}
		assertEquals("[3, 4, 1, 2, 3]", Arrays.toString(shown));
		tapOn(find(GYRO.settings, BRetroSet.class));
		assertFalse("retro is locked", GYRO.gState.bData[GameState.B_RETRO]);

		// The first tap on this button signs in and starts nothing; the second opens the
		// achievements screen.
		BSwarm swarm = find(GYRO.settings, BSwarm.class);
		tapOn(swarm);
		assertTrue(d.activity.getSignedInGPGS());
		assertNull(nextIntent());
		tapOn(swarm);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", nextIntent().getAction());

		tapOn(find(GYRO.settings, BColorSet.class));
		assertEquals("ColorSet", d.screen());
		// The first tap picks an unlocked scheme and sets colorScheme to 1; the second picks a
		// locked one, which opens the market and leaves the scheme unchanged.
		d.tap(500, 1120);
		assertEquals(1, GYRO.gState.colorScheme);
		d.tap(200, 820);
		d.waitSeconds(0.6f);
		assertEquals("a locked scheme leads to the shop", "Market", d.screen());
		assertEquals(1, GYRO.gState.colorScheme);
		// The three backs step from Market to ColorSet, then Settings, then Menu.
		d.back();
		d.waitSeconds(0.6f);
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("Settings", d.screen());
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("Menu", d.screen());

		d.restart();
		toMenu();
		// Sound and vibration, which were turned off, stay off after the restart, retro stays
		// locked, and inverse screen, sensitivity 2 and scheme 1 are kept.
		boolean[] b = GYRO.gState.bData;
		assertFalse(b[GameState.B_SOUND] || b[GameState.B_VIBRATIONS] || b[GameState.B_RETRO]);
		assertTrue(b[GameState.B_INVERSE_GS]);
		assertEquals(2, GYRO.gState.sensitivity);
		assertEquals(1, GYRO.gState.colorScheme);

		// Inverse screen acts only in a game: the camera's up vector points up in the menu and
		// down once Classic runs after two taps on play.
		assertTrue("the menu stays upright", GYRO.stage.getCamera().up.y > 0);
		d.tap(350, 640);
		d.waitSeconds(0.6f);
		d.tap(350, 640);
		d.waitSeconds(0.6f);
		assertEquals("Classic", d.screen());
		assertTrue("games are drawn upside down", GYRO.stage.getCamera().up.y < 0);
	}

	@Test
	public void retroUnlocksWithAnArcadeScoreOf30000AndSoundsFollowTheSettings() {
		toSettings();
		// Slot 10 holds a normal and a retro version of the sound that the bar's tap plays, so
		// play counts show which set is in use.
		SilentSound normal = (SilentSound) Art.sound.sounds[10][0], retro = (SilentSound) Art.sound.sounds[10][1];
		BRetroSet retroButton = find(GYRO.settings, BRetroSet.class);
		BBarSens bar = find(GYRO.settings, BBarSens.class);
		BSound sound = find(GYRO.settings, BSound.class);
		tapOn(retroButton);
		assertFalse(GYRO.gState.bData[GameState.B_RETRO]);

		int n = normal.getPlayCount(), r = retro.getPlayCount();
		tapOn(bar);
		assertTrue(normal.getPlayCount() > n);
		assertEquals(r, retro.getPlayCount());

		// With sound off, a tap on the bar plays neither version; the second tap on sound turns it
		// back on.
		tapOn(sound);
		n = normal.getPlayCount();
		tapOn(bar);
		assertEquals("silent while sound is off", n, normal.getPlayCount());
		assertEquals(r, retro.getPlayCount());
		tapOn(sound);

		// Past the first rank, so no promotion screen comes before the unlock.
		GYRO.gState.rank = 1;
		// A 30000 arcade score unlocks retro, and leaving settings shows the Unlock screen before
		// the menu.
		GYRO.gState.addNewScore(ModeSelect.M_ARCADE, "ACE", 30000);
		d.back();
		d.waitSeconds(1.5f);
		assertEquals("Unlock", d.screen());
		d.tap(350, 175);
		d.waitSeconds(0.6f);
		assertEquals("Menu", d.screen());
		tapOn(find(GYRO.menu, BSettings.class));
		tapOn(retroButton);
		assertTrue(GYRO.gState.bData[GameState.B_RETRO]);
		n = normal.getPlayCount();
		r = retro.getPlayCount();
		tapOn(bar);
		assertEquals(n, normal.getPlayCount());
		assertTrue("the 8-bit set plays", retro.getPlayCount() > r);
	}

	@Test
	public void creditsListThePeopleAndTheirLinksOpenTheirPages() {
		toSettings();
		tapOn(find(GYRO.settings, BCredits.class));
		assertEquals("Credits", d.screen());
		// Collects the text of each TextActor inside the groups of the credits content, in order,
		// and expects it to match the credits lines one for one.
		List<String> lines = new ArrayList<String>();
		for (Actor a : GYRO.credits.cntnt.getActors())
			if (a instanceof Group)
				for (Actor t : ((Group) a).getActors())
					lines.add(((TextActor) t).text.text);
		assertEquals(List.of(GYRO.L.credits), lines);

		List<String> pages = new ArrayList<String>();
		// Each point is tapped and the intent it starts is recorded: a view intent by its data,
		// any other by its action, so the last link shows up as a share chooser.
		for (float[] p : new float[][] { { 350, 1000 }, { 350, 800 }, { 266, 326 }, { 436, 326 }, { 350, 150 } }) {
			d.tap(p[0], p[1]);
			Intent i = nextIntent();
			pages.add(i.getAction().equals(Intent.ACTION_VIEW) ? i.getDataString() : i.getAction());
		}
		assertEquals(List.of("http://www.studio.example", "http://www.publisher.example", "http://social.example/developer-studio",
				"https://social.example/pages/partner-studio", Intent.ACTION_CHOOSER), pages);
		d.back();
		d.waitSeconds(0.6f);
		assertEquals("Settings", d.screen());
	}
}
