/*
 * Background fetch of the more-apps list. doInBackground sends an HTTP GET to the first URL given
 * and parses the response body as a JSON array. onPostExecute hands that array to the activity on
 * the UI thread.
 */
package com.brirabex.gamewrap;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

class JsonLoadTask extends AsyncTask {
	final MoreAppsActivity activity;

	JsonLoadTask(MoreAppsActivity act) {
		activity = act;
	}

	protected JSONArray fetchJson(String... appUrl) {
		JSONArray json = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet req = new HttpGet(appUrl[0]);
			HttpResponse ret = client.execute(req);
			String jsonString = EntityUtils.toString(ret.getEntity());
			json = new JSONArray(jsonString);
		} catch (Exception e) {
			Log.i("MoreApp", e.toString());
		}
		// Null on any network or parse failure. onAppsLoaded then stores null, builds an empty
		// list and starts no icon loads.
		return json;
	}

	protected void onJsonLoaded(JSONArray json) {
		activity.onAppsLoaded(json);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchJson((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onJsonLoaded((JSONArray) result);
	}
}
