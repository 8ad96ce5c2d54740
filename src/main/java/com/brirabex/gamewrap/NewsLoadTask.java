/*
 * Background fetch of the news item. doInBackground sends an HTTP GET to the first URL, parses the
 * body as a JSON array and keeps only its first object. onPostExecute passes that object to
 * NewsPrompt.onNewsLoaded on the UI thread.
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
import org.json.JSONObject;

class NewsLoadTask extends AsyncTask {
	final NewsPrompt prompt;

	NewsLoadTask(NewsPrompt news) {
		prompt = news;
	}

	protected JSONObject fetchNews(String... appUrl) {
		JSONObject news = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet req = new HttpGet(appUrl[0]);
			HttpResponse ret = client.execute(req);
			String jsonString = EntityUtils.toString(ret.getEntity());
			JSONArray newsJson = new JSONArray(jsonString);
			// An empty array throws here and gives null, the same as a network or parse failure.
			// onNewsLoaded ignores null.
			news = newsJson.getJSONObject(0);
		} catch (Exception e) {
			Log.i("NewsPrompt", e.toString());
		}
		return news;
	}

	protected void deliverNews(JSONObject news) {
		prompt.onNewsLoaded(news);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchNews((String[]) params);
	}

	/**
	 * @param result
	 *            a json object representing the news content.
	 * */
	@Override
	protected void onPostExecute(Object result) {
		deliverNews((JSONObject) result);
	}
}
