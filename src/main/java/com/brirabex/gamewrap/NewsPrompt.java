/*
 * Shows one news dialog built from server data. start saves the context and arguments and calls
 * showIfReady. showIfReady shows the dialog once both the news JSON and its image are present;
 * otherwise it starts a NewsLoadTask if the device is online. onNewsLoaded stores the JSON and
 * starts an image load, and onImageLoaded stores the bitmap and can call showIfReady again.
 * dialogShown keeps the same instance from showing the dialog twice.
 */
package com.brirabex.gamewrap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPrompt {
	private final String tag = "NewsPrompt";
	private static NewsPrompt instance = null;
	/**
	 * Set by start and used for connectivity checks, resources, and by DownloadListener to start
	 * its intent.
	 */
	Context context;
	private Bundle args;
	private boolean dialogShown = false;
	private boolean fetching = false;
	/**
	 * A object representing and storing news contents.
	 */
	JSONObject newsJson = null;
	private Bitmap newsImage = null;

	public NewsPrompt() {
	}

	/**
	 * Creates the shared instance on first use. The public constructor still allows separate
	 * instances.
	 */
	public static NewsPrompt getInstance() {
		if (instance == null) {
			instance = new NewsPrompt();
		}

		return instance;
	}

	/**
	 * Returns true if the user is connected to the Internet, or false if not.
	 */
	private Boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	void onImageLoaded(Bitmap newsImage) {
		this.newsImage = newsImage;
		// With a null image showIfReady is not called, so this call never leads to a dialog.
		if (!fetching && newsImage != null) {
			// fetching has been completed, ready to show prompt
			showIfReady();
		}
	}

	/**
	 * Called with the news content once it has been fetched.
	 * @see NewsLoadTask#deliverNews(JSONObject)
	 */
	void onNewsLoaded(JSONObject result) {
		if (result != null) {
			newsJson = result;
			// start image fetching
			String imageUrl = null;
			try {
				imageUrl = newsJson.getString("imageUrl");
			} catch (JSONException e) {
				Log.i(tag, e.toString());
			}
			// imageUrl stays null when the key is missing, and it is still passed to the loader.
			new ImageLoadTask(this).execute(new String[] { imageUrl });
		}
	}

	private void showDialog() {
		// Set first so that any later showIfReady cannot open a second dialog.
		dialogShown = true;

		PromptDialogBuilder builder = new PromptDialogBuilder(context);
		String title = null;
		String message = null;
		try {
			title = newsJson.getString("title");
			message = newsJson.getString("description");
		} catch (JSONException e) {
			Log.i(tag, e.toString());
		}
		builder.setTitle(title);
		builder.setMessage(message);
		Resources res = context.getResources();
		builder.setIcon(new BitmapDrawable(res, newsImage));
		// The positive button is labelled with button_no_thanks and only dismisses. The negative
		// button, labelled button_download, opens the redirect URL.
		builder.setPositiveButton(StringResources.button_no_thanks,
				new DismissListener(this));
		builder.setNegativeButton(StringResources.button_download,
				new DownloadListener(this));

		PromptDialog dialog = builder.create();
		// Tapping outside does not close the dialog, so the user has to choose a button.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private String buildNewsUrl() {
		String hostName = args.getString("hostName");
		String packageName = args.getString("packageName");
		String storeName = args.getString("storeName");
		String versionName = args.getString("versionName");
		String deviceId = args.getString("deviceId");
		// storeName must not be null, because equals is called on it. Any value other than
		// "amazon" becomes "android".
		if (!storeName.equals("amazon")) {
			storeName = "android";
		}
		return "http://" + hostName + "/" + storeName + "/news" + "?from="
				+ packageName + "&" + "udid=" + deviceId + "&" + "v="
				+ versionName;
	}

	public void start(Context context, Bundle args) {
		// Save the activity and arguments
		this.context = context;
		this.args = args;
		showIfReady();
	}

	public void showIfReady() {
		// Both parts must be present. Stored JSON without an image leads to a new fetch when
		// online.
		if (newsJson != null && newsImage != null) {
			// params has been loaded. show the prompt if needed.
			if (!dialogShown) {
				showDialog();
			}
		} else {
			// Fetch the news data from web
			if (isOnline(context)) {
				fetching = false;
				String url = buildNewsUrl();
				new NewsLoadTask(this).execute(new String[] { url });
			}
		}
	}
}
