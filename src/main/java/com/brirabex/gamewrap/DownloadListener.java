/*
 * Dialog button handler that opens the news item's "redirectUrl" with an ACTION_VIEW intent
 * started from the prompt's context, then closes the dialog.
 */
package com.brirabex.gamewrap;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

class DownloadListener implements DialogInterface.OnClickListener {
	final NewsPrompt prompt;

	DownloadListener(NewsPrompt news) {
		prompt = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent appIntent = null;
		try {
			Uri uri = Uri.parse(prompt.newsJson.getString("redirectUrl"));
			appIntent = new Intent(Intent.ACTION_VIEW, uri);
		} catch (Exception e) {
			Log.i("NewsPrompt", e.toString());
		}
		// If the URL could not be read, the intent stays null, so nothing is launched but the
		// dialog still closes.
		if (appIntent != null) {
			prompt.context.startActivity(appIntent);
		}
		dialog.dismiss();
	}
}
