package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.wellafen.gyro.game.classic.Classic;

public class PauseTest extends ArcadePlayer {

	/** Taps a pause screen button (y 200) and lets its tweens end. */
	void tapButton(float x) {
		d.tap(x, 200);
		d.waitSeconds(0.7f);
	}

	@Test
	public void backPausesTheGameWhichResumesRestartsAfterAYesOrQuits() {
		startArcade();
		Classic game = GYRO.classic;
		d.waitSeconds(1);
		d.back();
		d.waitSeconds(1);
		assertEquals("Pause", d.screen());
		assertTrue(game.isPaused());

		tapButton(175);
		assertEquals("Classic", d.screen());
		assertFalse(game.isPaused());

		// Leaving the app pauses the game as well.
		d.pause();
		assertEquals("Pause", d.screen());
		d.resume();
		assertEquals("Pause", d.screen());

		// Restart asks first; no keeps the paused game, yes starts it again.
		float diff = game.dOverlord.diff.d;
		tapButton(350);
		assertTrue(GYRO.pause.yesNowVisible);
		tapButton(525);
		assertFalse(GYRO.pause.yesNowVisible);
		assertEquals("Pause", d.screen());
		tapButton(350);
		tapButton(350);
		assertEquals("Classic", d.screen());
		assertFalse(game.isPaused());
		assertTrue(game.dOverlord.diff.d > diff);

		// Quit asks too, and yes leaves the game.
		d.back();
		d.waitSeconds(1);
		tapButton(525);
		tapButton(350);
		d.waitSeconds(0.5f);
		assertEquals("Menu", d.screen());
	}
}
