package com.tapjoy;

/** Part of the Tapjoy stand-in (see TapjoyConnect): hears how spending points went. */
public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
