/*
 * Keeps one process-wide Context in a static singleton. It stays null until setContext runs, which
 * AdManager.init does with the game activity.
 */
package com.ads.sdk;

import android.content.Context;

/**
 * Holds the context the ad SDK works in.
 */
public class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
