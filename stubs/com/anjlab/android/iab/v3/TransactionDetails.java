// Stand-in for a billing transaction (com.anjlab.android.iab.v3.TransactionDetails): only the field this game reads.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
	public String purchaseToken;
}
