package com.brirabex.iap.google;

public class XorCipher {

	// Default key: the code of the seed's first character plus three, appended as text once per seed character
	public static String buildKey() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < "this is one of the keys".length(); i++) {
			sb.append("this is one of the keys".charAt(0) + 3);
		}
		return sb.toString();
	}

	public static String xorWithDefaultKey(String str) {
		return xorWithKey(str, buildKey());
	}

	public static String xorWithKey(String str, String key) {
		byte[] bytes = str.getBytes();
		byte[] keyBytes = key.getBytes();

		int keyIdx = 0;
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			bytes[i] ^= keyBytes[keyIdx];
			// The key index advances by the input byte, not the XORed one, and wraps at the key
			// length.
			keyIdx = (keyIdx + b) % keyBytes.length;
		}

		return new String(bytes);
	}
}
