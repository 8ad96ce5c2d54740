package com.brirabex.gamewrap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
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
			HttpURLConnection connection = (HttpURLConnection) new URL(
					imageUrl[0]).openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			image = BitmapFactory.decodeStream(input);
			input.close();
		} catch (Exception e) {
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
	 *            the news image, or null when it could not be loaded; then the
	 *            prompt is not shown, rather than fetched again.
	 * */
	@Override
	protected void onPostExecute(Object result) {
		if (result != null) {
			prompt.onImageLoaded((Bitmap) result);
		}
	}
}
