/*
 * Robolectric tests that start PhotoDiff through Game.start, which clears Game.calls and the ad
 * layer's singletons and then waits for the interstitial overlay to detach. The tests then check
 * what startup wired into the billing, ad and analytics classes, and what the lifecycle and the
 * menu key lead to. Native calls into IAPManager are recorded by Game.ShadowIAPManager, so the
 * test can read the user switch from Game.calls. The lifecycle test must step through pause, stop
 * and destroy in that order, because each step is checked against the state the previous one left.
 */
package com.brirabex.photodiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.ads.sdk.AppContextHolder;
import com.brirabex.gamewrap.MoreAppsActivity;
import com.brirabex.iap.google.BillingKey;
import com.brirabex.iap.store.StoreRegistry;
import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.ShadowIAPManager.class)
public class PhotoDiffTest {

	@Test
	public void startAndLifecycleReachEveryPart() {
		// ANDROID_ID must be set before the activity starts, because billing reports the device's
		// ANDROID_ID as the user on resume, and the "user:device-1" check below reads that value.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device-1");
		ActivityController<PhotoDiff> controller = Game.start();
		PhotoDiff activity = controller.get();
		assertTrue(StoreRegistry.getStore() instanceof PhotoStore);
		assertEquals("", BillingKey.getKey());
		assertSame(activity, AppContextHolder.getInstance().getContext());
		TapjoyConnect tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		assertEquals("tapjoy-app-7f31", tapjoy.getAppId());
		assertEquals("FLURRYKEY123", FlurryAgent.getSessionKey(activity));
		// Billing restores on resume, and the game hears who the user is.
		assertTrue(Game.calls.contains("user:device-1"));

		// Each step is asserted right away: pause must leave TapjoyConnect not resumed, stop must
		// end the Flurry session keyed by this activity, and destroy must mark the Tapjoy
		// connection ended.
		controller.pause();
		assertFalse(tapjoy.isResumed());
		controller.stop();
		assertNull(FlurryAgent.getSessionKey(activity));
		controller.destroy();
		assertTrue(tapjoy.isEnded());
	}

	@Test
	public void menuKeyOpensMoreAppsWithItsExtras() {
		PhotoDiff activity = Game.start().get();
		// True means the activity handled the menu key, and the handler is expected to have
		// started exactly the intent read next.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
		Bundle extras = intent.getExtras();
		assertEquals("127.0.0.1:8000", extras.getString("hostName"));
		assertEquals("pirates", extras.getString("packageName"));
		assertEquals("googleplay", extras.getString("storeName"));
		assertEquals("1.0", extras.getString("versionName"));
		// This test sets no ANDROID_ID, so the expected deviceId is whatever Settings holds rather
		// than a fixed value.
		assertEquals(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID),
				extras.getString("deviceId"));
	}
}
