// Stand-in for the in-app billing helper (com.anjlab.android.iab.v3.BillingProcessor, with the old one-argument purchase): only what this game calls.
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers unpaid: a purchase ends in onBillingError, nothing is owned, and restoring reports a
 * history with no transactions. Only test code may make an item owned (by subclassing, or by
 * filling the owned map through reflection); nothing here does.
 */
public class BillingProcessor {
	/** Google Play billing's "billing unavailable" response code, given to onBillingError. */
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	/** Handler of billing events, as the game implements it. */
	public interface IBillingHandler {
		void onProductPurchased(String productId, TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	private final IBillingHandler eventHandler;
	/** Product id to its transaction; stays empty. */
	private final Map<String, TransactionDetails> owned = new HashMap<String, TransactionDetails>();

	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		eventHandler = handler;
	}

	/** No billing activity is ever started, so no result is handled here. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Starts no purchase: the handler gets onBillingError, and false is returned. */
	public boolean purchase(String productId) {
		eventHandler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
		return false;
	}

	/** Null unless the item is owned. */
	public TransactionDetails getPurchaseTransactionDetails(String productId) {
		return owned.get(productId);
	}

	/** Reports the purchase history as restored; the game then asks for each item's details. */
	public boolean loadOwnedPurchasesFromGoogle() {
		eventHandler.onPurchaseHistoryRestored();
		return true;
	}

	public void release() {
	}
}
