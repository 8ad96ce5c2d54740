/*
 * Callback that receives the link string just before LinkHandler starts an activity for it.
 */
package com.ads.sdk.net;

public interface LinkListener {
    void onLinkOpened(String str);
}
