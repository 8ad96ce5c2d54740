/*
 * Robolectric tests of NewsPrompt against a local server from Game.serve. Before each test a
 * prompt starts on a plain activity with host, package, store, version and device arguments, and
 * the test waits for its PromptDialog to appear; the server stops afterwards. The tests check the
 * shown text and the 64-pixel icon. The positive button only closes the dialog, while the negative
 * one opens the redirect's store link. The news is not shown twice, and a failing news image is
 * requested once and shows nothing.
 */
package com.brirabex.gamewrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
public class NewsPromptTest {
	private HttpServer server;
	private Activity activity;
	private NewsPrompt prompt;
	private PromptDialog dialog;
	private Bundle args;

	@Before
	public void showPrompt() throws Exception {
		server = Game.serve();
		activity = Robolectric.setupActivity(Activity.class);
		args = new Bundle();
		args.putString("hostName", Game.host(server));
		args.putString("packageName", "pirates");
		args.putString("storeName", "googleplay");
		args.putString("versionName", "1.0");
		args.putString("deviceId", "device-1");
		prompt = new NewsPrompt();
		prompt.start(activity, args);
		// The prompt loads its data and image in the background, so wait for the dialog.
		Game.until(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
		dialog = (PromptDialog) ShadowDialog.getLatestDialog();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void showsTheNewsAndNoThanksCloses() {
		assertTrue(dialog.isShowing());
		assertEquals("New islands to explore",
				((TextView) dialog.findViewById(IdResources.news_prompt_title)).getText());
		assertEquals("Thirty new photos are waiting for you in the update.",
				((TextView) dialog.findViewById(IdResources.news_prompt_message)).getText());
		BitmapDrawable icon = (BitmapDrawable) dialog.findViewById(IdResources.news_prompt_icon).getBackground();
		assertEquals(64, icon.getBitmap().getWidth());

		dialog.findViewById(IdResources.news_prompt_positive_button).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void downloadOpensTheRedirectLinkAndTheNewsShowsOnce() {
		dialog.findViewById(IdResources.news_prompt_negative_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.example.treasurehunt",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// A second showIfReady must not build a new dialog, so the latest is still the first.
		prompt.showIfReady();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aNewsImageThatFailsIsAskedForOnceAndNothingShows() throws Exception {
		AtomicInteger asked = new AtomicInteger();
		// Answers 404 for the news image and counts each request.
		server.createContext("/images/news.png", exchange -> {
			asked.incrementAndGet();
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		new NewsPrompt().start(activity, args);
		Game.until(() -> asked.get() > 0);
		// Idling the main looper over about half a second gives a repeated request time to happen.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, asked.get());
		// No new dialog appeared; the latest is still the one from setup.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
