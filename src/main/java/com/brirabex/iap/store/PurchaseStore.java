package com.brirabex.iap.store;

import android.content.SharedPreferences;

public interface PurchaseStore {
	/** The preference key under which a counted purchase of the sku is stored as true. */
	String getPurchaseKey(String sku);

	/**
	 * BaseStore returns its private "store" preferences file here.
	 */
	SharedPreferences getPreferences();
}
