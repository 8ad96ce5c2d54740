package com.brirabex.iap.google;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each expected value is worked out by hand, one character at a time.
 */
public class XorCipherTest {

	@Test
	public void keyIndexMovesByTheInputByte() {
		// 'A' (65) ^ 'x' (120) = '9'; the index moves by 65 % 3 = 2, so 'B' (66) ^ 'z' (122) = '8'
		assertEquals("98", XorCipher.xorWithKey("AB", "xyz"));
		// The default key is "119" over and over: 't' (116) plus three, appended as text
		assertEquals("p", XorCipher.xorWithDefaultKey("A"));
	}
}
