package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.robolectric.annotation.Config;

import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.deathc.DeathC;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.actors.SpriteActor;

/** The challenge list, a challenge played to its end screen, and the rules of the families. */
// A small phone (400 x 712 pixels): the game draws the same things at a third of the cost.
@Config(qualifiers = "w400dp-h712dp-mdpi")
public class ChallengesTest extends GameTest {

	/** Waits until the challenge has shown its start and lets the dots come. */
	void waitForRelease() {
		assertEquals("Challenge", d.screen());
		for (int i = 0; i < 80 && (GYRO.BLOCK_INPUT || GYRO.challenge.fan.restarting); i++)
			d.waitSeconds(0.1f);
		assertTrue(GYRO.challenge.startTimeCount);
	}

	/** Starts a challenge as its tile or the next button does. */
	void launch(int id) {
		Challenge.LAUNCH_MODE = Challenges.CHALLENGE[id];
		GYRO.me.setScreen(GYRO.challenge, 2);
		waitForRelease();
	}

	/** Skips to the last half second of the challenge and waits for its end screen. */
	void survive() {
		GYRO.challenge.time = 0.5;
		waitFor("DeathC", 5);
	}

	void play(float seconds, boolean miss) {
		Bot.play(d, GYRO.challenge.fan, GYRO.challenge.dPool.g, seconds, miss);
	}

	void waitFor(String screen, float seconds) {
		for (int i = 0; i < seconds * 4 && !d.screen().equals(screen); i++)
			d.waitSeconds(0.25f);
		assertEquals(screen, d.screen());
		d.waitSeconds(0.5f);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aChallengeFromTheListEndsOnItsScreenWithTheStarsStoredThenNextRestartAndBack() {
		toMenu();
		// Bought through the shop; billing answers unpaid, so the flag is set here.
		GYRO.gState.bData[GameState.B_TJOY_UNL_CHAL] = true;
		GYRO.gState.aMode = ModeSelect.M_CHALLENGES;
		d.tap(350, 640);
		d.waitSeconds(1);
		d.tap(350, 600);
		waitFor("Challenges", 1);
		Array<SpriteActor> locks = (Array<SpriteActor>) Bot.field(GYRO.challenges, Challenges.class, "locksArr");
		Array<SpriteActor> stars = (Array<SpriteActor>) Bot.field(GYRO.challenges, Challenges.class, "starsArr");
		assertEquals(48, locks.size);
		assertEquals(48 * 3, stars.size);
		for (int i = 0; i < 48; i++) {
			assertEquals(i >= 3, locks.get(i).visible);
			assertEquals(i < 3, stars.get(i * 3).visible);
		}
		d.tap(140, 577); // the fourth tile is locked
		assertEquals("Challenges", d.screen());
		d.tap(140, 787);
		assertSame(Challenges.CHALLENGE[0], Challenge.LAUNCH_MODE);
		waitForRelease();
		play(2, false);
		survive();
		// Three stars with no dot missed: the gold star, stored as 4; the fourth challenge opens.
		assertEquals(4, DeathC.score);
		assertEquals(4, GYRO.gState.challenges[0]);
		assertEquals(0, GYRO.gState.challenges[3]);
		d.tap(175, 190); // next
		assertSame(Challenges.CHALLENGE[1], Challenge.LAUNCH_MODE);
		waitForRelease();
		survive();
		d.tap(350, 190); // restart
		assertSame(Challenges.CHALLENGE[1], Challenge.LAUNCH_MODE);
		waitForRelease();
		assertTrue(GYRO.challenge.time > Challenges.CHALLENGE[1].getDuration() - 1);
		survive();
		d.tap(525, 190); // back to the list
		waitFor("Challenges", 1);
		assertFalse(locks.get(3).visible);
		assertEquals(1f, stars.get(1 * 3 + 2).color.a, 0);
		assertEquals(0.3f, stars.get(3 * 3).color.a, 0);
		// The results are kept for the next start of the app.
		d.restart();
		toMenu();
		assertEquals(4, GYRO.gState.challenges[0]);
		// Each first finish opened one more; finishing challenge 2 again opened none.
		assertEquals(0, GYRO.gState.challenges[4]);
		assertEquals(-1, GYRO.gState.challenges[5]);
	}

	/** Plays until the run ends on its screen, with no star. */
	void failRun(float seconds, boolean miss) {
		play(seconds, miss);
		waitFor("DeathC", 5);
		assertEquals(0, DeathC.score);
	}

	@Test
	public void aDotInAFieldOfAnotherColourCostsAThirdOfTheLifeAndTheThirdEndsTheRun() {
		toMenu();
		// Wave: the dot's own colour counts; three misses end the run before its first star.
		launch(0);
		failRun(8, true);
		assertEquals(0, GYRO.gState.challenges[0]);
		assertEquals(-1, GYRO.gState.challenges[3]);
		// Remember order: the dots come back to a 40 degree field in a miss zone.
		launch(9);
		failRun(10, true);
		// Submachine says: only the field of the announced colour counts, whatever the dot's.
		GYRO.gState.challenges[17] = 1;
		launch(17);
		int missed = GYRO.gState.ballsMismatched;
		for (int i = 0; i < 80 && GYRO.gState.ballsMismatched == missed; i++)
			play(0.1f, true);
		assertEquals(missed + 1, GYRO.gState.ballsMismatched);
		play(3, false);
		assertEquals(missed + 1, GYRO.gState.ballsMismatched);
		assertEquals(50 - 17, GYRO.challenge.fan.life[0], 0.01);
		// Surviving still passes, with three stars but not the gold one, stored over the worse 1.
		survive();
		assertEquals(3, DeathC.score);
		assertEquals(3, GYRO.gState.challenges[17]);
	}

	@Test
	public void threeFieldRotationEndsWhenAFieldShrinksAndTouchSensitiveDrainsWhileTouched() {
		toMenu();
		// Each dot caught grows its field and shrinks the other two; feeding one field ends the run.
		launch(29);
		failRun(15, true);
		// Touch sensitive: holding the screen costs life each second.
		launch(11);
		float life = GYRO.challenge.fan.life[0];
		d.down(350, 300);
		d.waitSeconds(1);
		assertEquals(life - ChalDef.CHAL_T_DEATH_SPEED[0], GYRO.challenge.fan.life[0], 0.5f);
		waitFor("DeathC", 10);
		d.up(350, 300);
		assertEquals(0, DeathC.score);
	}

	/** Puts a finger on the circle above the fan, turns it by the given angle and keeps it there. */
	float turn(float degrees) {
		float x = GYRO.challenge.fan.x, y = GYRO.challenge.fan.y, before = GYRO.challenge.fan.rotation;
		d.down(x, y + Bot.R);
		for (int i = 1; i <= 10; i++) {
			double a = Math.toRadians(90 + degrees * i / 10);
			d.move(x + Bot.R * (float) Math.cos(a), y + Bot.R * (float) Math.sin(a));
		}
		return GYRO.challenge.fan.rotation - before;
	}

	@Test
	public void theSteeringFamiliesChangeHowTheFanFollowsTheFinger() {
		toMenu();
		// Reverse steering: the fan turns against the finger.
		launch(8);
		assertEquals(-40, turn(40), 1);
		d.up(0, 0);
		survive();
		// Only left: the fan turns with the finger one way only.
		launch(2);
		d.waitSeconds(1);
		assertEquals(0, turn(-40), 0.5f);
		d.up(0, 0);
		assertEquals(40, turn(40), 5);
		d.up(0, 0);
		survive();
		// Steering lock: the fan turns while held and swings back once let go.
		launch(6);
		float home = GYRO.challenge.fan.rotation;
		assertTrue(turn(40) > 10);
		d.up(0, 0);
		d.waitSeconds(1.5f);
		assertEquals(home, GYRO.challenge.fan.rotation, 1);
	}
}
