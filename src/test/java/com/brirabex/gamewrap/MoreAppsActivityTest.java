/*
 * Robolectric tests of MoreAppsActivity, built from an intent carrying host, package, store,
 * version and device extras. Two tests load the app list from a local server started by
 * Game.serve. They wait until the icons arrive as Bitmaps in the adapter's map items, then check
 * one row and the link started for a tapped row, which depends on the store name. Other tests
 * check that one failed icon does not stop the next, which views show when offline, and the exit
 * transition for Back and for Up.
 */
package com.brirabex.gamewrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

	private ActivityController<MoreAppsActivity> build(String host) {
		// Google Play is the store for tests that do not depend on it.
		return build(host, "googleplay");
	}

	private ActivityController<MoreAppsActivity> build(String host, String store) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppsActivity.class)
				.putExtra("hostName", host).putExtra("packageName", "pirates")
				.putExtra("storeName", store).putExtra("versionName", "1.0")
				.putExtra("deviceId", "device-1");
		return Robolectric.buildActivity(MoreAppsActivity.class, intent);
	}

	@Test
	public void listsTheServersAppsWithIconsAndOpensATappedOne() throws Exception {
		listsAndOpens("googleplay", "market://details?id=com.example.seabattle");
	}

	@Test
	public void amazonListsTheAmazonAppsAndOpensAnAppstoreLink() throws Exception {
		listsAndOpens("amazon", "http://www.amazon.com/gp/mas/dl/android?p=com.example.seabattle");
	}

	private void listsAndOpens(String store, String link) throws Exception {
		HttpServer server = Game.serve();
		try {
			MoreAppsActivity activity = build(Game.host(server), store).setup().get();
			ListView list = (ListView) activity.findViewById(IdResources.moreAppList);
			// Icons load in the background, so wait until the first two items hold a Bitmap under
			// "img".
			Game.until(() -> list.getAdapter() != null
					&& ((Map) list.getAdapter().getItem(0)).get("img") instanceof Bitmap
					&& ((Map) list.getAdapter().getItem(1)).get("img") instanceof Bitmap);
			// The progress bar is hidden once the list has loaded.
			assertEquals(View.GONE, activity.findViewById(IdResources.loadJsonProgressBar).getVisibility());

			// Row 1 is built straight from the adapter to read its title, description and icon.
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("Sea Battle", ((TextView) row.findViewById(IdResources.app_title)).getText());
			assertEquals("Sink the fleet in ten shots.", ((TextView) row.findViewById(IdResources.app_info)).getText());
			assertNotNull(((ImageView) row.findViewById(IdResources.app_icon)).getDrawable());

			// Clicking row 1 should start an activity for that app's store link.
			shadowOf(list).performItemClick(1);
			assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void anIconShowsWhenTheOneBeforeItFails() throws Exception {
		HttpServer server = Game.serve();
		// Serving 404 at the first app's icon path makes that download fail.
		server.createContext("/images/app1.png", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		try {
			MoreAppsActivity activity = build(Game.host(server)).setup().get();
			ListView list = (ListView) activity.findViewById(IdResources.moreAppList);
			Game.until(() -> list.getAdapter() != null
					&& ((Map) list.getAdapter().getItem(1)).get("img") instanceof Bitmap);
			// The failed icon leaves its "img" null while the next one still loads.
			assertNull(((Map) list.getAdapter().getItem(0)).get("img"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void offlineShowsTheNoNetworkViews() {
		// The host is never contacted, because the network is reported absent before setup.
		ActivityController<MoreAppsActivity> controller = build("127.0.0.1:1");
		shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MoreAppsActivity activity = controller.setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(IdResources.noNetworkImage).getVisibility());
		assertEquals("No Internet connection",
				((TextView) activity.findViewById(IdResources.noNetworkTitle)).getText());
		assertEquals(View.VISIBLE, activity.findViewById(IdResources.noNetworkContent).getVisibility());
		assertEquals(View.GONE, activity.findViewById(IdResources.loadJsonProgressBar).getVisibility());
	}

	@Test
	public void backAndUpLeaveWithThePushAnimation() {
		MoreAppsActivity back = build("127.0.0.1:1").setup().get();
		back.onBackPressed();
		assertTrue(back.isFinishing());
		// Back finishes the activity with push_bottom_out as the pending enter transition.
		assertEquals(AnimRes.push_bottom_out, shadowOf(back).getPendingTransitionEnterAnimationResourceId());

		MoreAppsActivity up = build("127.0.0.1:1").setup().get();
		// Up is the android.R.id.home menu item; clickMenuItem returns true once it has been
		// handled.
		assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
		assertTrue(up.isFinishing());
		assertEquals(AnimRes.push_bottom_out, shadowOf(up).getPendingTransitionEnterAnimationResourceId());
	}
}
