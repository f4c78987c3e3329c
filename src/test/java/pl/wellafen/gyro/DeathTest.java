package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;

import pl.wellafen.sub.vision.fonts.SText;

public class DeathTest extends ArcadePlayer {

	String dialogTitle() {
		AlertDialog dialog = (AlertDialog) d.dialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
	}

	@Test
	public void theDeathScreenAsksANickAndSharesRenamesAndRestarts() {
		startArcade();
		// An earlier best stays first in the local table.
		GYRO.gState.scrs[1][0] = 10000;
		GYRO.gState.nicks[1][0] = "BOB";
		steer(CATCH, () -> GYRO.classic.score.get() > 0, 15);
		dieOnWrongColours();
		long score = GYRO.classic.score.get();
		SText[] texts = deathTexts();
		assertEquals(String.valueOf(score), shown(texts[3]));
		assertEquals("#2" + GYRO.L.l[18], texts[4].text);
		assertEquals(score, GYRO.gState.scrs[1][1]);

		// No nick yet: it is asked for, and an empty answer gives the default one.
		assertEquals(GYRO.L.l[17], dialogTitle());
		assertTrue(d.type(""));
		assertEquals(GYRO.L.l[20], GYRO.gState.nick);
		assertEquals(GYRO.L.l[20], texts[5].text);
		assertEquals(GYRO.L.l[20], GYRO.gState.nicks[1][1]);
		assertEquals("BOB", GYRO.gState.nicks[1][0]);

		// Touching the name asks for a new one: upper case, cut to six characters, then only
		// letters and digits kept.
		d.tap(350, 450);
		assertEquals(GYRO.L.l[19], dialogTitle());
		assertTrue(d.type("a.b-c.d"));
		assertEquals("ABC", GYRO.gState.nick);
		assertEquals("ABC", GYRO.gState.nicks[1][1]);

		// Share opens the share link with the score.
		d.tap(175, 190);
		Intent share = shadowOf(d.activity).getNextStartedActivity();
		assertNotNull(share);
		assertEquals(Intent.ACTION_VIEW, share.getAction());
		assertTrue(share.getDataString(), share.getDataString().contains("scored " + score + " points"));
		assertEquals("Death", d.screen());

		// Restart starts a new game.
		d.tap(350, 190);
		d.waitSeconds(1);
		assertEquals("Classic", d.screen());
		assertEquals(0, GYRO.classic.score.get());
		assertEquals(1, GYRO.classic.multipVal.get());
	}
}
