package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.wellafen.sub.GameState;

/** Job 3: purchases reported by the billing handler set the bData slots; the stand-in sells nothing. */
public class BillingTest extends GameTest {
	/** Test code only: makes the billing stand-in report the item as owned with this token. */
	@SuppressWarnings("unchecked")
	static void own(BillingProcessor bp, String item, String token) throws Exception {
		Field f = BillingProcessor.class.getDeclaredField("owned");
		f.setAccessible(true);
		TransactionDetails t = new TransactionDetails();
		t.purchaseToken = token;
		((Map<String, TransactionDetails>) f.get(bp)).put(item, t);
	}

	@Test
	public void theShopSellsNothingAndARestoredPurchaseUnlocksThePack() throws Exception {
		toMenu();
		d.tap(350, 268); // shop
		d.waitSeconds(1);
		d.tap(350, 800); // the ultimate pack
		assertEquals("There was an error during your purchase. Sorry, please try again", ShadowToast.getTextOfLatestToast());
		assertFalse(GYRO.gState.isUltimatePackUnlocked());
		assertFalse(GYRO.nat.isPurchasedItem(3));

		d.restart();
		own(d.activity.bp, ANative.ITEMS[2], "token"); // bought on another device
		toMenu(); // the first menu restores the purchase history
		assertTrue(GYRO.gState.bData[GameState.B_ULTIMATE_PACK]);
		assertTrue(GYRO.gState.isUltimatePackUnlocked());
		assertTrue(GYRO.nat.isPurchasedItem(2));
	}

	@Test
	public void billingReportsMapToTheirSlotsAlsoBeforeTheGameStateExists() throws Exception {
		BillingProcessor.IBillingHandler billing = d.activity.bpHandler;
		d.pause();
		GYRO.gState = null;
		billing.onProductPurchased(ANative.ITEMS[1], null);
		d.resume(); // a new game state takes the cached purchase
		boolean[] b = GYRO.gState.bData;
		assertTrue(b[GameState.B_CHALLENGE_PACK]);
		assertFalse(b[GameState.B_GYRONAUT_PACK] || b[GameState.B_ULTIMATE_PACK] || b[GameState.B_ULTIMATE_PACK_GOOD_DEAL]);

		billing.onProductPurchased("com.example.other", null);
		b[GameState.B_GYRONAUT_PACK] = true;
		d.pause();
		d.resume(); // a cached false does not clear a held flag
		assertTrue(b[GameState.B_GYRONAUT_PACK] && b[GameState.B_CHALLENGE_PACK]);
		assertFalse(b[GameState.B_ULTIMATE_PACK] || b[GameState.B_ULTIMATE_PACK_GOOD_DEAL]);

		own(d.activity.bp, ANative.ITEMS[0], "");
		own(d.activity.bp, ANative.ITEMS[2], "token");
		own(d.activity.bp, ANative.ITEMS[3], null);
		d.activity.bp.loadOwnedPurchasesFromGoogle();
		assertFalse(b[GameState.B_GYRONAUT_PACK]); // an empty token owns nothing
		assertFalse(b[GameState.B_CHALLENGE_PACK]); // billing has no record of it
		assertTrue(b[GameState.B_ULTIMATE_PACK]);
		assertFalse(b[GameState.B_ULTIMATE_PACK_GOOD_DEAL]); // nor a missing token
	}
}
