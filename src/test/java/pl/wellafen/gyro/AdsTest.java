package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.wellafen.gyro.market.actors.TimeAttackFF;
import pl.wellafen.sub.vision.fonts.SText;

/** Job 4: a video ad from the shop awards points; an unavailable ad says so. */
public class AdsTest extends GameTest {
	@Test
	public void aWatchedAdAwardsItsPointsASecondLaterAndMarksTheShop() throws Exception {
		toMenu();
		d.tap(350, 268); // shop
		d.waitSeconds(1);
		d.tap(350, 405); // "unlock game modes for free" unfolds
		d.waitSeconds(2);
		d.tap(185, 690); // watch ad
		d.waitSeconds(0.8f);
		assertEquals(0, GYRO.gState.unlockPoints);
		d.waitSeconds(0.4f);
		assertEquals(MainActivity.POINTS_FOR_VUNGLE_VIDEO, GYRO.gState.unlockPoints);
		assertEquals(10, d.activity.getSharedPreferences("data", 0).getInt("unlockPoints", 0));
		Field texts = TimeAttackFF.class.getDeclaredField("texts");
		texts.setAccessible(true);
		assertEquals("10/300", ((SText[]) texts.get(GYRO.shop.taff))[4].text);

		d.activity.mVungleEvents.onAdUnavailable("no fill");
		d.frames(1);
		assertEquals("Sorry, the ad cannot be played at this moment.", ShadowToast.getTextOfLatestToast());
		assertEquals(10, GYRO.gState.unlockPoints);

		d.activity.mVungleEvents.onAdEnd(false); // closed before its end: no award
		d.waitSeconds(1.2f);
		assertEquals(10, GYRO.gState.unlockPoints);
	}
}
