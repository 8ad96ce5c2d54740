/*
 * Tests of General's static calls from the game's native side: alerts, the busy indicator, saving
 * an asset to the gallery, the network check, config lookup and the rating prompt built on
 * ReviewDialog. Game.ShadowGeneral records the native alert callback into Game.calls. Before each
 * test a fresh activity is started through Game.start, which also empties Game.calls. Button
 * clicks and saves finish through the main looper, so the tests poll with Game.until, which idles
 * the looper and sleeps 50 ms between up to 100 checks before failing. The rating tests read the
 * "review" preferences, whose "review_nums" counts accepted prompts.
 */
package com.brirabex.photodiff.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.brirabex.gamewrap.ReviewDialog;
import com.brirabex.photodiff.PhotoDiff;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.ShadowGeneral.class)
public class GeneralTest {
	/**
	 * The activity from the latest start; assets, preferences and started intents are read through
	 * it.
	 */
	private PhotoDiff activity;

	@Before
	public void start() {
		activity = Game.start().get();
	}

	@Test
	public void alertMessageSendsTheChosenButtonToTheGame() {
		General.showAlertMessage("Quit?", "Leave the game now?", "Yes", "No");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(dialog).getTitle());
		assertEquals("Leave the game now?", shadowOf(dialog).getMessage());

		// The negative button is expected to report index 1 to the game; the whole list is
		// compared because Game.start emptied it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.until(() -> !dialog.isShowing());
		assertEquals("[alert:1]", Game.calls.toString());
	}

	@Test
	public void activityIndicatorKeepsOneDialogUpThenNone() {
		// A second call must dismiss the first dialog rather than stack another one, so exactly
		// one dialog is showing at a time.
		General.showActiveIndicator(true);
		Dialog first = ShadowDialog.getLatestDialog();
		General.showActiveIndicator(true);
		ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());
		assertEquals("Please wait...", shadowOf(second).getMessage());

		General.showActiveIndicator(false);
		assertFalse(second.isShowing());
	}

	@Test
	public void photoIsSavedToTheGallery() throws Exception {
		// The outcome is only visible as a toast, so the test waits for that toast before reading
		// the saved file.
		General.copyAssetsToGallery("photo1.png");
		Game.until(() -> "Photo saved".equals(ShadowToast.getTextOfLatestToast()));

		// The file must land in the public Pictures directory under the game's folder, with the
		// same bytes as the asset.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Pirates Photo Diff/photo1.png");
		try (InputStream asset = activity.getAssets().open("photo1.png")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
	}

	@Test
	public void missingAssetCannotBeSaved() {
		// A missing asset must produce the failure toast; Game.until fails the test if the toast
		// never appears.
		General.copyAssetsToGallery("photos/none.png");
		Game.until(() -> "Cannot save to album".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void internetCheckAndConfigLookup() {
		assertTrue(General.isInternetAvailable());
		// Clearing the active network makes the check report false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(General.isInternetAvailable());

		// "store" must resolve from the app's config, and an unknown key gives null, not an empty
		// value.
		assertEquals("googleplay", General.getConfigProperties("store"));
		assertNull(General.getConfigProperties("no_such_key"));
	}

	@Test
	public void ratingPromptCountsAcceptsAndOpensTheStorePage() {
		General.showRatingMessage();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Pirates Photo Diff", shadowOf(dialog).getTitle());

		// In this prompt the negative button is the accept choice: it opens the store page and
		// raises review_nums from 0 to 1.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.until(() -> !dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.fivemina.pirates", intent.getDataString());
		assertEquals(1, activity.getSharedPreferences("review", Context.MODE_PRIVATE).getInt("review_nums", 0));
	}

	@Test
	public void ratingCancelOnlyCloses() {
		ReviewDialog.showReviewDialog(activity, "Pirates", "googleplay", "com.fivemina.pirates");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button only closes the dialog: no intent is started and the count stays 0.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.until(() -> !dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, activity.getSharedPreferences("review", Context.MODE_PRIVATE).getInt("review_nums", 0));
	}

	@Test
	public void ratingLinkFollowsTheStoreNameAndStopsAfterThree() {
		for (int i = 0; i < 3; i++) {
			// With a null store name, the link must follow the non-googleplay form expected below.
			ReviewDialog.showReviewDialog(activity, "Pirates", null, "com.fivemina.pirates");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Game.until(() -> !dialog.isShowing());
			assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.fivemina.pirates",
					shadowOf(activity).getNextStartedActivity().getDataString());
		}
		// After three accepts the count is 3, so a fourth call shows no new dialog and the latest
		// one is still the same object.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		ReviewDialog.showReviewDialog(activity, "Pirates", "googleplay", "com.fivemina.pirates");
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}
}
