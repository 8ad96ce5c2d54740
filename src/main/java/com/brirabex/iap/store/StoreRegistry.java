/*
 * Static slot for the current BaseStore; null until setStore runs.
 */
package com.brirabex.iap.store;

public class StoreRegistry {
	private static BaseStore store;

	public static void setStore(BaseStore baseStore) {
		store = baseStore;
	}

	public static BaseStore getStore() {
		return store;
	}
}
