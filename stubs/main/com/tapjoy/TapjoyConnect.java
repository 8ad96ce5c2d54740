package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy offer-wall SDK and its offer server: it keeps the user's point balance
 * on this device, records when the offer wall is shown, and credits points through
 * {@link #completeOffer(int)} as the offer server would when the user finishes an offer.
 */
public class TapjoyConnect {
	public static final String CURRENCY_NAME = "coins";
	private static TapjoyConnect instance;

	private final String appId;
	private int points;
	private boolean resumed = true;
	private boolean offerWallShown;
	private boolean ended;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;

	private TapjoyConnect(String appId) {
		this.appId = appId;
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags) {
		Log.i("TapjoyConnect", "connected as " + appId);
		instance = new TapjoyConnect(appId);
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public String getAppId() {
		return appId;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/**
	 * Answers at once from the local balance, where the Tapjoy SDK asks its server and calls back
	 * later.
	 */
	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount <= 0 || amount > points) {
			notifier.getSpendPointsResponseFailed("Balance of " + points + " cannot cover " + amount);
			return;
		}
		points -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, points);
	}

	/** The offer server credits the user for a finished offer; the earned-points notifier hears it. */
	public void completeOffer(int amount) {
		points += amount;
		if (earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(amount);
		}
	}

	public void appPause() {
		resumed = false;
	}

	public void appResume() {
		resumed = true;
	}

	/** Shows the offer wall. */
	public void showOffers() {
		offerWallShown = true;
	}

	/** Ends the connection. */
	public void sendShutDownEvent() {
		ended = true;
	}

	public int getPoints() {
		return points;
	}

	public boolean isResumed() {
		return resumed;
	}

	public boolean isOfferWallShown() {
		return offerWallShown;
	}

	public boolean isEnded() {
		return ended;
	}
}
