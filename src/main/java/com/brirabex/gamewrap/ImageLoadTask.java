package com.brirabex.gamewrap;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

class ImageLoadTask extends AsyncTask {
	final NewsPrompt prompt;

	ImageLoadTask(NewsPrompt news) {
		prompt = news;
	}

	/**
	 * Download the news image from a url.
	 */
	protected Bitmap loadImage(String... imageUrl) {
		Bitmap image = null;
		try {
			// Only the first url is used. A malformed one is logged and yields null, which
			// onPostExecute passes on.
			image = IconLoadTask.downloadBitmap(new URL(imageUrl[0]));
		} catch (MalformedURLException e) {
			Log.i("NewsPrompt", e.toString());
		}
		return image;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadImage((String[]) params);
	}

	/**
	 * @param result
	 *            the news image, or null when it could not be loaded.
	 * */
	@Override
	protected void onPostExecute(Object result) {
		// Runs on the main thread, so the prompt can touch its views here.
		prompt.onImageLoaded((Bitmap) result);
	}
}
