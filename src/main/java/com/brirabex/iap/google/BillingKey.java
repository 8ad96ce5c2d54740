package com.brirabex.iap.google;

/**
 * The Google Play public key (X.509, in Base64) that purchase signatures are verified against.
 */
public class BillingKey {
	/**
	 * Until setKey is given a key, IapBilling rejects every Google Play receipt.
	 */
	private static String key = "";

	public static void setKey(String newKey) {
		key = newKey;
	}

	public static String getKey() {
		return key;
	}
}
