/*
 * Screen that lists other apps fetched from a server. onCreate checks connectivity, builds the
 * list URL from the intent extras and starts a JsonLoadTask. onAppsLoaded hides the progress bar,
 * fills a SimpleAdapter with title and description rows, and starts one IconLoadTask per row. Each
 * finished icon passes through onIconLoaded into bitmaps, and refreshIcons copies icons into the
 * adapter rows by index. Without a network the list is never requested, and a no-network image and
 * texts are shown instead.
 */
package com.brirabex.gamewrap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends SherlockActivity {
	private final String tag = "MoreApp";

	/**
	 * Icons keyed by row index, filled as downloads finish in any order.
	 */
	private SparseArray bitmaps;
	private SimpleAdapter adapter;
	/**
	 * An array of json objects representing apps.
	 */
	JSONArray apps;

	/**
	 * Start individual icon load tasks
	 */
	private void loadIcons() {
		if (apps == null) {
			return;
		}
		for (int i = 0; i < apps.length(); ++i) {
			// One task per row, so icons load independently and may arrive out of order.
			new IconLoadTask(this).execute(new Integer[] { i });
		}
	}

	/**
	 * Add a icon to display when it is fetched from the server
	 */
	final void onIconLoaded(int index, Bitmap icon) {
		// A failed download leaves that row's "img" entry null.
		if (icon != null) {
			bitmaps.put(index, icon);
			refreshIcons();
		}
	}

	final void onAppsLoaded(JSONArray result) {
		// Display the app list, and start image load task.
		ProgressBar pb = (ProgressBar) findViewById(IdResources.loadJsonProgressBar);
		pb.setVisibility(View.GONE);
		apps = result;
		ListView lView = (ListView) findViewById(IdResources.moreAppList);
		// The keys "title", "info" and "img" map by position to the three view ids. IconViewBinder
		// places Bitmap values into the image view.
		adapter = new SimpleAdapter(this, buildItems(),
				LayoutResources.more_apps_layout, new String[] { "title",
						"info", "img" }, new int[] { IdResources.app_title,
						IdResources.app_info, IdResources.app_icon });
		adapter.setViewBinder(new IconViewBinder(this));
		lView.setAdapter(adapter);
		lView.setOnItemClickListener(new AppClickListener(this));
		loadIcons();
	}

	private void refreshIcons() {
		if (apps == null) {
			return;
		}
		for (int index = 0; index < apps.length(); ++index) {
			// bitmaps is never empty here, because refreshIcons runs only after a put. Rows past
			// its largest key have no icon yet, so the scan stops there. For example, with icons
			// at keys 0 and 3, rows 4 and up are skipped.
			if (index > bitmaps.keyAt(bitmaps.size() - 1)) {
				break;
			}
			Bitmap icon = (Bitmap) bitmaps.get(index);
			// The index must also be below the adapter's row count, which is smaller than
			// apps.length() when buildItems dropped entries.
			if (icon != null && index < adapter.getCount()) {
				Map item = (Map) adapter.getItem(index);
				// getItem returns the map built in buildItems, so changing "img" in place and
				// notifying redraws the list with the icon.
				item.put("img", icon);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private List buildItems() {
		List items = new ArrayList();
		if (apps == null) {
			return items;
		}
		for (int i = 0; i < apps.length(); ++i) {
			try {
				JSONObject app;
				app = apps.getJSONObject(i);
				Map item = new HashMap();
				item.put("title", app.getString("title"));
				item.put("info", app.getString("description"));
				// Placeholder that refreshIcons replaces once the icon arrives.
				item.put("img", null);
				items.add(item);
			} catch (JSONException e) {
				Log.i(tag, e.toString());
			}
		}
		return items;
	}

	private Boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(AnimRes.push_bottom_out,
				AnimRes.push_bottom_in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the views created
		// afterwards.
		setTheme(StyleResources.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activity_more_apps);
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Get options data.
		Intent intent = getIntent();
		// The starting intent must carry extras, because extras is used without a null check.
		Bundle extras = intent.getExtras();
		String hostName = extras.getString("hostName");
		String packageName = extras.getString("packageName");
		String storeName = extras.getString("storeName");
		String versionName = extras.getString("versionName");
		String deviceId = extras.getString("deviceId");
		// Fetch the img from web

		bitmaps = new SparseArray();
		if (isNetworkAvailable() == true) {
			Log.i(tag, "Internet is Ok");

			// Any store name other than "amazon", including null, becomes "android".
			if ("amazon".equals(storeName)) {
				storeName = "amazon";
			} else {
				storeName = "android";
			}

			String jsonUrl = "http://" + hostName + "/" + storeName + "/more"
					+ "?from=" + packageName + "&" + "udid=" + deviceId + "&"
					+ "v=" + versionName;

			Log.i(tag, jsonUrl);

			new JsonLoadTask(this).execute(new String[] { jsonUrl });

		} else {
			ImageView image = (ImageView) findViewById(IdResources.noNetworkImage);
			image.setVisibility(View.VISIBLE);
			TextView titleText = (TextView) findViewById(IdResources.noNetworkTitle);
			titleText.setVisibility(View.VISIBLE);
			TextView contentText = (TextView) findViewById(IdResources.noNetworkContent);
			contentText.setVisibility(View.VISIBLE);
			ProgressBar pb = (ProgressBar) findViewById(IdResources.loadJsonProgressBar);
			pb.setVisibility(View.GONE);
			Log.i(tag, "Internet is False");
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(
				MenuResources.activity_more_apps, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		switch (item.getItemId()) {
		// The action bar's Up button behaves like back, including the closing animation.
		case android.R.id.home:
			onBackPressed();
			consumed = true;
			break;
		}
		// Items not handled here are passed to the base class.
		if (!consumed) {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

}
