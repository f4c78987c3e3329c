/*
 * Checks the game's ties to Android through Robolectric shadows: each test drives the real
 * activity with the Driver, then reads what the game handed to the platform, such as started
 * intents, the vibrator's last duration and the dialogs' titles and messages. started() pops the
 * shadow's queue of started activities, so intents are taken in the order the taps produced them.
 * The language test checks the lookup from locale to language code and the size of each text
 * table.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.wellafen.sub.Languages;

/** Job 5: language, vibration, links, mail, share, questions and announcements. */
public class DeviceTest extends GameTest {
	/**
	 * Each call takes the next intent off the queue and returns null once it is empty, so an
	 * expected intent that never came fails on the caller's next method call.
	 */
	Intent started() {
		return shadowOf(d.activity).getNextStartedActivity();
	}

	@Test
	public void ratingLinksMailAndVibration() {
		GYRO.gState.gameStarts = 4; // the fifth start asks for a rating
		toMenu();
		assertEquals(GYRO.L.l[Languages.L_RATING], shadowOf((android.app.AlertDialog) d.dialog()).getMessage());
		d.answer(true);
		assertEquals(GYRO.nat.getAppRatingURL(), started().getDataString());
		assertEquals(5, GYRO.gState.unlockPoints);
		assertTrue(GYRO.gState.bData[19]);

		d.tap(540, 85); // more games
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", started().getDataString());

		d.tap(525, 268); // settings
		d.waitSeconds(1);
		Vibrator vibrator = (Vibrator) d.activity.getSystemService(Context.VIBRATOR_SERVICE);
		d.tap(106, 1043); // vibration off: no buzz
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		d.tap(106, 1043); // on again: a buzz as feedback
		assertEquals(100, shadowOf(vibrator).getMilliseconds());

		d.tap(106, 93); // credits
		d.waitSeconds(1);
		d.tap(350, 150); // the address at the bottom
		// The started intent wraps the mail in its EXTRA_INTENT, as a chooser does, so the send
		// action and the recipient are read from the inner intent.
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("hq@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void shareQuestionsAndAnnouncementsAnswerThroughTheirCallbacks() {
		toMenu();
		GYRO.gState.nick = "ACE";
		GYRO.gState.aMode = 3;
		GYRO.hardcore.score.put(125_430);
		GYRO.death.returnTo = GYRO.hardcore;
		GYRO.me.setScreen(GYRO.death);
		d.waitSeconds(1);
		d.tap(175, 190); // share
		// The score 125 430 is shown as 02:05.43, so the hardcore score reads as milliseconds:
		// 125.43 s is 2 min 5.43 s.
		assertTrue(started().getDataString().contains("I just survived 02:05.43 in GYRO - Hardcore Mode!"));

		List<Integer> answers = new ArrayList<>();
		GYRO.nat.askQuestion(answers::add, "Sure?");
		// A frame runs between each call and its answer so that the dialog is showing when answer
		// looks for it.
		d.frames(1);
		d.answer(false);
		GYRO.nat.showAnnoucement("News", "Something new", answers::add);
		d.frames(1);
		assertEquals("News", shadowOf((android.app.AlertDialog) d.dialog()).getTitle());
		d.answer(true);
		GYRO.nat.showAnnoucement("News", "No one listens", null);
		d.frames(1);
		d.answer(true);
		// The question's answer comes first and the announcement's second; the announcement with a
		// null callback adds nothing, so the list holds two.
		assertEquals(List.of(11, 10), answers);
	}

	@Test
	@Config(qualifiers = "de-w360dp-h640dp-xhdpi")
	public void theTextsFollowTheDeviceLanguage() {
		toMenu(); // the help screen lays out the long German words too
		assertEquals(new Languages(Languages.L_GER).l[Languages.L_RATING], GYRO.L.l[Languages.L_RATING]);
		assertNotEquals(new Languages(Languages.L_ENG).l[Languages.L_RATING], GYRO.L.l[Languages.L_RATING]);
		Locale[] locales = { Locale.GERMANY, Locale.ITALIAN, Locale.FRENCH, new Locale("es"), Locale.ENGLISH, new Locale("pl") };
		int[] codes = { Languages.L_GER, Languages.L_ITA, Languages.L_FRE, Languages.L_SPA, Languages.L_ENG, Languages.L_ENG };
		for (int i = 0; i < locales.length; i++) {
			// getISO3Language gives three-letter codes; Polish is expected to fall back to
			// English, and every language table holds 64 texts.
			int code = GYRO.recogniseLanguage(locales[i].getISO3Language());
			assertEquals(locales[i].toString(), codes[i], code);
			assertEquals(64, new Languages(code).l.length);
		}
	}
}
