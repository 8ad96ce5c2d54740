package com.brirabex.iap.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Records what the billing service answers: a purchase counts when it is paid and verified, and
 * when its sku is one of the store's products.
 */
public abstract class BaseStore implements PurchaseStore {
	protected final Context context;
	private final PurchaseListener listener;
	private final List<String> productIds;

	protected BaseStore(Context context, PurchaseListener listener, List<String> productIds) {
		this.context = context;
		this.listener = listener;
		this.productIds = productIds;
	}

	public int indexOfProduct(String productId) {
		// An exact list lookup, -1 when the id is absent; record counts a sku only when this is
		// not negative.
		return productIds.indexOf(productId);
	}

	@Override
	public String getPurchaseKey(String sku) {
		// Changing this prefix would hide every purchase stored under the old keys.
		return "purchased." + sku;
	}

	@Override
	public SharedPreferences getPreferences() {
		return context.getSharedPreferences("store", Context.MODE_PRIVATE);
	}

	/** The service's answer to a purchase of the sku. */
	public void onPurchaseAnswer(String sku, boolean paidAndVerified) {
		// The listener hears success only when the purchase was also recorded.
		listener.onPurchaseMade(sku, record(sku, paidAndVerified));
	}

	/** The service's answer to a restore: the user, and the skus owned, paid and verified. */
	public void onUserData(String userId, List<String> ownedSkus) {
		for (String sku : ownedSkus) {
			// Owned skus are only ever set to true; nothing here clears an earlier purchase.
			record(sku, true);
		}
		listener.onPurchasesUpdate(userId);
	}

	private boolean record(String sku, boolean paidAndVerified) {
		boolean counted = paidAndVerified && indexOfProduct(sku) >= 0;
		if (counted) {
			// commit writes synchronously, so the purchase is stored before the listener is told.
			getPreferences().edit().putBoolean(getPurchaseKey(sku), true).commit();
		}
		return counted;
	}
}
