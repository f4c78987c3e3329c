/*
 * Checks that pausing the activity pauses the game: inside a run the Pause screen comes up and the
 * looping sound stops until the player resumes from that screen, and in the menu a tween's timer
 * stands still while the activity is paused.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;

import org.junit.Test;

import pl.wellafen.sub.vision.Art;

/** Job 6: the activity's pause and resume pause and resume the game. */
public class LifecycleTest extends GameTest {
	@Test
	public void pausingTheActivityInAGameShowsThePauseScreenAndTheGameGoesOn() {
		toMenu();
		d.tap(350, 640); // play
		d.waitSeconds(1);
		d.tap(350, 640); // arcade
		d.waitSeconds(3);
		d.down(350, 300); // spin the wheel
		d.move(500, 300);
		d.move(500, 500);
		d.up(500, 500);
		assertTrue(Art.sound.isLooping(21));

		d.pause();
		assertEquals("Pause", d.screen());
		assertFalse(Art.sound.isLooping(21));
		d.resume();
		d.waitSeconds(1);
		assertEquals("Pause", d.screen());
		assertFalse(Art.sound.isLooping(21));
		d.tap(175, 200); // resume
		d.waitSeconds(1);
		assertEquals("Classic", d.screen());
		assertFalse(GYRO.BLOCK_INPUT);
	}

	@Test
	public void tweensStandStillWhilePausedAndRunOnAfterResume() {
		toMenu();
		boolean[] fired = new boolean[1];
		Tween.call((type, source) -> fired[0] = true).delay(0.5f).start(GYRO.tM);
		d.waitSeconds(0.1f);
		d.pause();
		d.waitSeconds(1);
		assertFalse(fired[0]);
		d.resume(); // the long stall counts as 0.25 s at most
		assertFalse(fired[0]);
		// The tween had 0.1 s before the pause and at most 0.25 s from the stall, 0.35 of its 0.5
		// s delay; 0.3 s more makes 0.65, so it fires.
		d.waitSeconds(0.3f);
		assertTrue(fired[0]);
		assertEquals("Menu", d.screen());
	}
}
