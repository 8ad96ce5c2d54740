/*
 * Opens the app page for a tapped row of the more-apps list. The row position indexes the
 * activity's apps array, and that entry's "appUrl" is opened with an ACTION_VIEW intent. An entry
 * without that key is logged and ignored.
 */
package com.brirabex.gamewrap;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

class AppClickListener implements AdapterView.OnItemClickListener {
	final MoreAppsActivity activity;

	AppClickListener(MoreAppsActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// apps is null when the list download failed, and a tap then does nothing.
			if (activity.apps != null) {
				JSONObject app = activity.apps.getJSONObject(position);
				Uri uri = Uri.parse(app.getString("appUrl"));
				Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(appIntent);
			}
		} catch (JSONException e) {
			Log.i("MoreApp", e.toString());
		}
	}
}
