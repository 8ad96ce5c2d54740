package com.brirabex.iap.store;

/**
 * The store that {@link StoreRegistry} holds, seen as a {@link PurchaseStore}.
 */
public class StoreProvider {
	public static PurchaseStore getStore() {
		// Null until StoreRegistry.setStore has run.
		return StoreRegistry.getStore();
	}
}
