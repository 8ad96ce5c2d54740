/*
 * Reports connectivity from the active network of the application context held by
 * AppContextHolder, and counts a network that is still connecting as online.
 */
package com.ads.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ads.sdk.AppContextHolder;

public class NetworkUtils {
    public static boolean isOnline() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) AppContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo netInfo = connManager.getActiveNetworkInfo();
                // No active network, or a null connectivity service, yields false.
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Assume online when the network state cannot be read
            return true;
        }
    }
}
