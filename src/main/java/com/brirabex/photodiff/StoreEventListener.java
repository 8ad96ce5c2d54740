/*
 * Logs each store callback and forwards it to IAPManager.
 */
package com.brirabex.photodiff;

import android.util.Log;

import com.brirabex.cocos2dx.IAPManager;
import com.brirabex.iap.store.PurchaseListener;

public class StoreEventListener implements PurchaseListener {

	@Override
	public void onPurchasesUpdate(String userId) {
		
		Log.i("Store", "StoreEvent onPurchasesUpdate()");
		
		IAPManager.onUserSwitched(userId);
	}
	
	@Override
	public void onPurchaseMade(String productId, boolean success) {
		Log.i("Store", String.format("StoreEvent onPurchaseMade() sku = %s",productId));
		// A null product id is forwarded as an empty string, so IAPManager never receives null.
		IAPManager.onItemPurchaseResult(productId == null ? "" : productId, success);
	}
}
