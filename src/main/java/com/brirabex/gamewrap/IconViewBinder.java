package com.brirabex.gamewrap;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

/**
 * Binds Bitmap values into ImageViews; any other data falls back to SimpleAdapter's default
 * binding.
 */
class IconViewBinder implements SimpleAdapter.ViewBinder {
	final MoreAppsActivity activity;

	IconViewBinder(MoreAppsActivity act) {
		activity = act;
	}

	/**
	 * @param view
	 *            ImageView to receive an image
	 * @param data
	 *            the bitmap of icon to set into view
	 * @param textRepresentation
	 *            the string form of the data
	 * @return true if the image is successfully bound, or false if we want the
	 *         SimpleAdapter to bind it.
	 * */
	@Override
	public boolean setViewValue(View view, Object data,
			String textRepresentation) {
		boolean consumed = false;
		// The "img" slot starts as null, so rows without a loaded icon return false here.
		if ((view instanceof ImageView) && (data instanceof Bitmap)) {
			ImageView image = (ImageView) view;
			image.setImageBitmap((Bitmap) data);
			consumed = true;
		}
		return consumed;
	}
}
