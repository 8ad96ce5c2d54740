/*
 * Connects a Cocos2d-x game activity to the interstitial ad flow. init must run first to record
 * the store name and hand the activity to AppContextHolder. When online, onStart shows a loading
 * overlay and fetches an ad on a worker thread. Back on the UI thread it presents the ad, unless
 * Back has already removed the overlay. onBackPressed, onStop and onDestroy act on the single
 * static impression, which counts as displayed only while its state is
 * CBImpressionStateDisplayedByDefaultController.
 */
package com.brirabex.cocos2dx;

import android.app.Activity;
import android.util.Log;

import com.ads.sdk.AppContextHolder;
import com.ads.sdk.model.Impression;
import com.ads.sdk.model.ImpressionState;
import com.ads.sdk.model.ImpressionType;
import com.ads.sdk.net.NetworkUtils;
import com.ads.sdk.ui.AdViewHost;
import com.ads.sdk.ui.InterstitialManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import adnetwork.AdNetwork;

/**
 * Joins the ad layer to the game: an interstitial from the ad network at start, and Back and the
 * activity's lifecycle passed on to it.
 */
public class AdManager {
	private static final String TAG = "AdManager";
	/**
	 * Set by init; null until then, and passed to the ad request as it is.
	 */
	private static String storeName;
	private static Impression impression;

	public static void init(String store) {
		storeName = store;
		AppContextHolder.getInstance().setContext(Cocos2dxActivity.sharedInstance());
	}

	public static void onStart() {
		if (!NetworkUtils.isOnline()) {
			return;
		}
		final Activity activity = Cocos2dxActivity.sharedInstance();
		final InterstitialManager manager = InterstitialManager.getInstance();
		final String appId = IdManager.getModuleFunctionID(IdManager.ID_CHARTBOOST_APPID);
		final String signature = IdManager.getModuleFunctionID(IdManager.ID_CHARTBOOST_SIGNATURE);
		// Shown before the request starts, so Back pressed during the wait can cancel the ad.
		manager.showLoading(activity);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final JSONObject ad = AdNetwork.requestInterstitial(appId, signature, storeName);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Back has closed the loading overlay: the ad is no longer wanted.
						if (!manager.attached) {
							return;
						}
						manager.hideLoading(activity);
						// A null answer means no ad; the overlay has already been hidden either
						// way.
						if (ad != null) {
							present(activity, ad);
						}
					}
				});
			}
		}).start();
	}

	private static void present(Activity activity, JSONObject ad) {
		impression = new Impression(activity, ad, ImpressionType.CBImpressionTypeInterstitial);
		// When the host has nothing to show, forget the impression so Back and the lifecycle calls
		// skip it.
		impression.host.fallbackHandler = new AdViewHost.FallbackHandler() {
			@Override
			public void onNoView() {
				Log.i(TAG, "the ad has no view to show");
				impression = null;
			}
		};
		InterstitialManager.getInstance().present(impression, activity);
	}

	private static boolean isDisplayed() {
		return impression != null
				&& impression.state == ImpressionState.CBImpressionStateDisplayedByDefaultController;
	}

	public static boolean onBackPressed() {
		InterstitialManager manager = InterstitialManager.getInstance();
		// An open loading overlay takes Back first. Returning true tells the caller that Back was
		// consumed.
		if (manager.attached) {
			manager.hideLoading(Cocos2dxActivity.sharedInstance());
			return true;
		}
		if (isDisplayed()) {
			manager.close(impression, Cocos2dxActivity.sharedInstance());
			return true;
		}
		// false lets the activity handle Back itself.
		return false;
	}

	public static void onStop() {
		removeDisplayed();
	}

	public static void onDestroy() {
		removeDisplayed();
	}

	/**
	 * Shared by onStop and onDestroy: only an impression actually on screen is removed.
	 */
	private static void removeDisplayed() {
		if (isDisplayed()) {
			InterstitialManager.getInstance().remove(impression, Cocos2dxActivity.sharedInstance());
		}
	}
}
