/*
 * Opens a link string with an ACTION_VIEW intent and tells the optional listener first. For http
 * and https links it first opens a connection with redirect following turned off. If the response
 * carries a Location header, it opens that target instead, so only one hop is resolved. Strings
 * that fail URI parsing or have no scheme are dropped without any action.
 */
package com.ads.sdk.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class LinkHandler {
    /**
     * May be null, in which case launchView skips the notification.
     */
    public LinkListener listener;

    public static LinkHandler create(LinkListener linkListener) {
        LinkHandler linkHandler = new LinkHandler();
        linkHandler.listener = linkListener;
        return linkHandler;
    }

    /**
     * The listener hears about the link before the activity starts, so it is told even when
     * startActivity throws.
     */
    private void launchView(String toCall, Context context) {
        if (this.listener != null) {
            this.listener.onLinkOpened(toCall);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(toCall));
        context.startActivity(intent);
    }

    public void openUrl(String toCall, Context context) {
        URI url;
        try {
            url = new URI(toCall);
        } catch (URISyntaxException e) {
            url = null;
        }
        if (url != null) {
            String scheme = url.getScheme();
            if (scheme != null) {
                if (!scheme.equals("http") && !scheme.equals("https")) {
                    launchView(toCall, context);
                } else {
                    HttpURLConnection conn = null;
                    try {
                        // Resolve a single redirect by hand before opening the link
                        conn = (HttpURLConnection) new URL(toCall).openConnection();
                        conn.setInstanceFollowRedirects(false);
                        // Reading a header makes the connection send the request. With redirects
                        // off, a 3xx reply's Location is returned here rather than followed.
                        String location = conn.getHeaderField("Location");
                        if (location != null) {
                            toCall = location;
                        }
                        // Without a Location header the original link is opened unchanged.
                        launchView(toCall, context);
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Exception e2) {
                        // Any exception, including one from the request itself, is printed and the
                        // link is not opened.
                        e2.printStackTrace();
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Throwable th) {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        // Errors that are not exceptions are rethrown after disconnecting.
                        throw th;
                    }
                }
            }
        }
    }
}
