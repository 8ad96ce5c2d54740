package com.tapjoy;

/** Part of the Tapjoy stand-in (see TapjoyConnect): hears points the user has earned. */
public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
