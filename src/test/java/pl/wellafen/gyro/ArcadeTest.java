package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.classic.Classic;
import pl.wellafen.gyro.game.classic.actors.dots.CDPool;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.sub.vision.fonts.SText;

public class ArcadeTest extends ArcadePlayer {

	/** True while a virus is on its way or is the next dot to come. */
	static boolean virusComing() {
		if (GYRO.classic.dPool.nextDotType == CDPool.VIRUS)
			return true;
		for (Actor a : GYRO.classic.dPool.g.getActors())
			if (a.visible && !((Dot) a).dieAnim && ((Dot) a).type == CDot.PUP_SKUL)
				return true;
		return false;
	}

	@Test
	public void aFingerSpinsTheFanCatchesScoreAndMissesEndTheGame() {
		startArcade();
		Classic game = GYRO.classic;
		Fan fan = game.fan;

		// The fan follows the finger round its centre, and on the bar at the bottom it turns by
		// 360 * 1.4 (the default sensitivity) for a drag across the whole screen.
		d.down(fan.x, fan.y + 300);
		float r0 = fan.rotation;
		d.move(fan.x - 300, fan.y);
		assertEquals(r0 + 90, fan.rotation, 0.5f);
		d.up(fan.x - 300, fan.y);
		d.down(300, 60);
		r0 = fan.rotation;
		d.move(400, 60);
		assertEquals(r0 + 100 / GYRO.SCREEN_WIDTH * 360 * 1.4f, fan.rotation, 0.5f);
		d.up(400, 60);

		// The next dot is a power-up. After two catches a virus is asked for, and again whenever
		// none is coming (a shield or a drone may stop one); it comes after the dots already on
		// their way, which make the multiplier x3.
		((CDPool) game.dPool).obtainPuP();
		int[] pup = { -9 };
		String[] x3 = { null };
		int[] framesAtX3 = { 0 };
		steer(CATCH, () -> {
			if (pup[0] == -9 && GYRO.gState.powupColl > 0)
				pup[0] = game.pupDisp.activePowUp;
			// read a frame later: a drone may raise the multiplier after its display was drawn
			if (game.multipVal.get() == 3 && ++framesAtX3[0] == 2)
				x3[0] = shown(game.pupDisp.multipValue.text);
			if (game.collectedDots.get() >= 3 && game.pupDisp.activePowUp < 9 && !virusComing())
				((CDPool) game.dPool).obtainSkull();
			return game.pupDisp.activePowUp >= 9;
		}, 30);
		// The power-up was counted. Shield, drones and reduction run on the power-up display; a bomb
		// goes off at once and leaves it empty (0).
		assertTrue("power-up " + pup[0], pup[0] == 1 || pup[0] == 3 || pup[0] == 5 || pup[0] == 0);
		assertEquals("x3", x3[0]);
		// A virus taken on the wrong blade set off one of the bad effects (9 to 14).
		assertTrue(game.pupDisp.activePowUp >= 9);
		assertTrue(game.score.get() > 0);

		// Dots of the wrong colour drain the fan until the game ends; the score goes first into
		// the local table, and the death screen counts up to it and marks the best.
		dieOnWrongColours();
		long score = game.score.get();
		assertEquals(score, ((SText) field(game.bar, "score")).settedNumber);
		assertEquals(score, GYRO.gState.scrs[1][0]);
		assertEquals(0, GYRO.death.scoreInLPos);
		SText[] texts = deathTexts();
		assertEquals(String.valueOf(score), shown(texts[3]));
		assertEquals(GYRO.L.l[16], texts[4].text);
		assertTrue(d.type("ace"));
		assertEquals("ACE", GYRO.gState.nicks[1][0]);

		d.tap(525, 190);
		d.waitSeconds(1);
		assertEquals("Menu", d.screen());
	}
}
