package com.brirabex.iap;

/**
 * The store's billing, as the game and its activity drive it.
 */
public interface Billing {
	/**
	 * In IapBilling this and restore need onStart to have run first.
	 */
	void purchase(String sku);

	void restore();

	void onStart();

	void onStop();

	void onResume();

	void onDestroy();
}
