package com.tapjoy;

/** Part of the Tapjoy stand-in (see TapjoyConnect): hears the user's point balance. */
public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
