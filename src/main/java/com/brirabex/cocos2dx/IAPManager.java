/*
 * Static bridge between Java billing and native game code. It holds one shared Billing set through
 * setBilling, forwards purchase and restore requests to it, and reads purchase flags from the
 * store preferences. It also reports user switches and purchase results to native methods.
 * setBilling must be called before purchaseItem or restoreItem, because getBilling returns null
 * until then.
 */
package com.brirabex.cocos2dx;

import android.util.Log;

import com.brirabex.iap.Billing;
import com.brirabex.iap.store.PurchaseStore;
import com.brirabex.iap.store.StoreProvider;

public class IAPManager {
	private static String TAG = "IAPManager";

	private static Billing mBilling = null;

	public static Billing getBilling() {
		return mBilling;
	}

	public static void setBilling(Billing billing) {
		mBilling = billing;
	}

	public static boolean hasItemPurchased(String skuName) {
		PurchaseStore store = StoreProvider.getStore();
		String purchaseKey = store.getPurchaseKey(skuName);
		// A sku with no stored flag reads as not purchased, because the default passed here is
		// false.
		return store.getPreferences().getBoolean(purchaseKey, false);
	}

	public static void onUserSwitched(String userId) {
		Log.i(TAG, "onUserSwitched");
		onTSXJniUserSwitched(userId);
	}

	public static void purchaseItem(final String sku) {
		Log.i(TAG, String.format("purchaseItem sku = %s", sku));
		getBilling().purchase(sku);
	}

	public static void restoreItem() {
		Log.i(TAG, "restoreItem");
		getBilling().restore();
	}

	public static void onItemPurchaseResult(String sku, boolean result) {
		Log.i(TAG,
				String.format("onItemPurchaseResult, sku = %s, result = %s",
						sku, result ? "true" : "false"));
		// The native side receives 0 for a successful purchase and 1 for a failed one.
		onTSXJniPurchaseResultEvent(sku, result ? 0 : 1);
	}

	private static native int onTSXJniUserSwitched(String userID);

	private static native int onTSXJniPurchaseResultEvent(String productID,
			int result);
}
