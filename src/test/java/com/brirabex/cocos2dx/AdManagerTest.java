/*
 * Robolectric tests of the interstitial flow through a game activity started by the Game helper.
 * They find the ad by searching the window's views for the Close button and taking its parent
 * layout. They read the AnimationSets that Robolectric's view shadow records, and tell the
 * rotation in from the rotation out by the end angle of a Rotate3dAnimation inside the set.
 * Animations are finished by advancing the main looper's clock. One test checks LinkHandler on its
 * own against a redirect from a local HTTP server.
 */
package com.brirabex.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.ads.sdk.model.Impression;
import com.ads.sdk.model.ImpressionType;
import com.ads.sdk.net.LinkHandler;
import com.ads.sdk.ui.InterstitialManager;
import com.ads.sdk.ui.Rotate3dAnimation;
import com.brirabex.photodiff.PhotoDiff;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import adnetwork.AdNetwork;
import testutil.Game;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	/** The shown ad's view: the layout holding the creative and the Close button. */
	private static View adView(Activity activity) {
		// Depth-first search from the decor view; the first Close button found wins.
		Button close = findClose(activity.getWindow().getDecorView());
		return close == null ? null : (View) close.getParent();
	}

	private static Button findClose(View view) {
		if (view instanceof Button && "Close".contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findClose(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The animation last played on the view, once one has been. */
	private static AnimationSet played(View view, int count) {
		// The animation starts only after the ad arrives asynchronously, so this waits until at
		// least count animations are recorded and takes the count-th one, counting from 1.
		Game.until(() -> shadowOf(view).getAnimations().size() >= count);
		return (AnimationSet) shadowOf(view).getAnimations().get(count - 1);
	}

	/** The end angle of the set's 3D rotation: 0 for the rotation in, 60 for the one out; null for none. */
	private static Object rotationTo(AnimationSet set) {
		for (Animation animation : set.getAnimations()) {
			if (animation instanceof Rotate3dAnimation) {
				// toDegrees is read by reflection from the rotation's private field.
				return ReflectionHelpers.getField(animation, "toDegrees");
			}
		}
		return null;
	}

	private static void endAnimations() {
		// Two seconds of fake time outlasts the animations; the extra idle runs whatever is then
		// due on the main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialShowsOverTheGameWithTheRotateAnimation() {
		// Game.start brings the activity up with an ad; the first animation on its view must
		// rotate in to 0 degrees.
		View ad = adView(Game.start().get());
		assertEquals(0f, rotationTo(played(ad, 1)));
	}

	@Test
	public void dataNamesAnotherAnimation() throws Exception {
		PhotoDiff activity = Game.start().get();
		// Clearing the manager's singleton makes getInstance build a new manager for this
		// impression.
		ReflectionHelpers.setStaticField(InterstitialManager.class, "instance", null);
		// Animation 3 indexes CBAnimationTypeSlideFromBottom in AnimationType, so the set should
		// hold no 3D rotation and a translation as its second animation.
		JSONObject data = AdNetwork.requestInterstitial("app", "signature", null).put("animation", 3);
		Impression impression = new Impression(activity, data, ImpressionType.CBImpressionTypeInterstitial);
		InterstitialManager.getInstance().present(impression, activity);
		AnimationSet set = played(impression.host.getView(), 1);
		assertNull(rotationTo(set));
		assertTrue(set.getAnimations().get(1) instanceof TranslateAnimation);
	}

	@Test
	public void backClosesTheAdThenReachesTheActivity() {
		PhotoDiff activity = Game.start().get();
		View ad = adView(activity);
		played(ad, 1);
		endAnimations();

		// The first Back closes the displayed ad and is consumed, so the activity keeps running.
		// The close plays the rotation out to 60 degrees.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(60f, rotationTo(played(ad, 2)));
		endAnimations();
		// Once the close animation ends, no Close button is left in the window.
		assertNull(adView(activity));

		// With nothing shown, Back reaches the activity, which finishes.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOpensTheLinkAndDismissesTheAd() {
		PhotoDiff activity = Game.start().get();
		((ViewGroup) adView(activity)).getChildAt(0).performClick();
		// Tapping the creative opens the link on a background thread, so the test waits for the
		// started activity.
		Game.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("market://details?id=com.example.treasurehunt",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// The dismissal follows on the UI thread; after its animation the ad is gone.
		endAnimations();
		assertNull(adView(activity));
	}

	@Test
	public void linkHandlerOpensTheRedirectsLocation() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Port 0 lets the system pick a free port, which Game.host reads back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/click", exchange -> {
			exchange.getResponseHeaders().add("Location", "market://details?id=com.example.seabattle");
			// 302 with length -1 sends no body, only the Location header.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
		List<String> opened = new ArrayList<>();
		try {
			// Called directly on the test thread; the listener collects each URL reported as
			// opened.
			LinkHandler.create(opened::add).openUrl("http://" + Game.host(server) + "/click", activity);
		} finally {
			server.stop(0);
		}
		// The handler reports the Location target rather than the click URL, and starts an
		// activity for that same target.
		assertEquals("[market://details?id=com.example.seabattle]", opened.toString());
		assertEquals(opened.get(0), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void offlineAsksForNoAdAndAHostWithoutViewShowsNothing() {
		Game.resetAds();
		// The network is cut before setup, so onStart sees the device offline and shows no loading
		// overlay.
		ActivityController<PhotoDiff> controller = Robolectric.buildActivity(PhotoDiff.class);
		shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		PhotoDiff activity = controller.setup().get();
		assertFalse(InterstitialManager.getInstance().attached);

		// An empty JSON object has no image, so prepareView builds no view and only the fallback
		// should react.
		Impression impression = new Impression(activity, new JSONObject(), ImpressionType.CBImpressionTypeInterstitial);
		List<String> fallback = new ArrayList<>();
		impression.host.fallbackHandler = () -> fallback.add("no view");
		InterstitialManager.getInstance().present(impression, activity);
		assertEquals("[no view]", fallback.toString());
		assertNull(adView(activity));

		// Back closes the loading overlay first; with nothing shown, it reaches the activity.
		InterstitialManager.getInstance().showLoading(activity);
		activity.onBackPressed();
		assertFalse(InterstitialManager.getInstance().attached);
		assertFalse(activity.isFinishing());
		// With no overlay left, the second Back reaches the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
