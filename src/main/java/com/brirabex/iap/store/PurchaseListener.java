/*
 * Callbacks BaseStore makes after recording a purchase or restore answer.
 */
package com.brirabex.iap.store;

public interface PurchaseListener {
	void onPurchasesUpdate(String userId);

	void onPurchaseMade(String productId, boolean success);
}
