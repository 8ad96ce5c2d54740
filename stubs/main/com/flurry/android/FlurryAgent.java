package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK: it keeps which sessions are open, by context, and sends
 * nothing anywhere.
 */
public final class FlurryAgent {
	private static final Map<Context, String> sessions = new HashMap<>();

	public static synchronized void onStartSession(Context context, String apiKey) {
		sessions.put(context, apiKey);
		Log.i("FlurryAgent", "session started for " + apiKey);
	}

	public static synchronized void onEndSession(Context context) {
		sessions.remove(context);
		Log.i("FlurryAgent", "session ended");
	}

	/** The key of the session open for this context, or null when none is. */
	public static synchronized String getSessionKey(Context context) {
		return sessions.get(context);
	}
}
