/*
 * Background download of one app icon for the more-apps list. doInBackground takes a row index,
 * reads that row's "imageUrl" from the activity's apps array, and decodes the image fetched over
 * HTTP. onPostExecute then hands the index and bitmap to the activity on the UI thread. Each task
 * serves a single row, because position is one field.
 */
package com.brirabex.gamewrap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class IconLoadTask extends AsyncTask {
	final MoreAppsActivity activity;
	/**
	 * index of the app whose icon is loaded
	 */
	private int position;

	IconLoadTask(MoreAppsActivity act) {
		activity = act;
	}

	/**
	 * Download a image (an icon) from a url.
	 */
	static Bitmap downloadBitmap(URL url) {
		// Stays null on an I/O error or when the stream does not decode as an image.
		Bitmap image = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			image = BitmapFactory.decodeStream(input);
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * @param index
	 *            index of the app.
	 */
	protected Bitmap loadIcon(Integer... index) {
		Bitmap icon = null;
		try {
			// Only the first index is used. It is stored so that showIcon, which runs later,
			// reports the same row.
			position = index[0];
			JSONObject item = activity.apps.getJSONObject(position);
			String imageUrl = item.getString("imageUrl");
			icon = downloadBitmap(new URL(imageUrl));
		} catch (Exception e) {
			Log.i("MoreApp", e.toString());
		}
		// Any failure, such as a missing key or a malformed URL, returns null, and onIconLoaded
		// ignores null icons.
		return icon;
	}

	protected void showIcon(Bitmap icon) {
		activity.onIconLoaded(position, icon);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadIcon((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showIcon((Bitmap) result);
	}
}
