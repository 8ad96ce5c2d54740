/*
 * Product lookup and key reading that a store configuration provides.
 */
package com.brirabex.iap.store;

public interface StoreConfig {
	int indexOfProduct(String productId);

	String readKey();
}
