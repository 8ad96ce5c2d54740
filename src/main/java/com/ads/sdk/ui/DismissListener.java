/*
 * Animation callback for exit animations that defers cleanup by posting a DismissRunnable.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.os.Handler;

import com.ads.sdk.model.Impression;

class DismissListener implements AnimationCallback {
    private final Context context;
    final InterstitialManager manager;

    DismissListener(InterstitialManager interstitialManager, Context context) {
        this.manager = interstitialManager;
        this.context = context;
    }

    @Override
    public void onAnimationDone(final Impression impression) {
        // new Handler() uses the calling thread's looper, so cleanup runs on that thread after the
        // current animation callback returns rather than inside it.
        new Handler().post(new DismissRunnable(this, impression, this.context));
    }
}
