package com.ads.sdk.model;

import android.content.Context;

import com.ads.sdk.ui.AdViewHost;

import org.json.JSONObject;

/**
 * One ad to show: the ad network's data for it and the host that builds its view.
 */
public class Impression {
    public AdViewHost host;
    public ImpressionState state = ImpressionState.CBImpressionStateOther;
    public ImpressionType type;
    public JSONObject data;
    public boolean needsWrapper;

    public Impression(Context context, JSONObject data, ImpressionType type) {
        // Null data becomes an empty object, so the host's optString reads on data never meet a
        // null.
        this.data = data != null ? data : new JSONObject();
        this.type = type;
        // The host is built with the impression, so every impression has one from the start.
        this.host = new AdViewHost(context, this);
    }

    public void release() {
        this.host.detachView();
    }
}
