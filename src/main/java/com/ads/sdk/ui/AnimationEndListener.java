/*
 * Adapts an Android animation listener to AnimationCallback, passing along the impression given at
 * construction when the animation ends. Start and repeat events are ignored.
 */
package com.ads.sdk.ui;

import android.view.animation.Animation;

import com.ads.sdk.model.Impression;

class AnimationEndListener implements Animation.AnimationListener {
    private final AnimationCallback callback;
    private final Impression impression;

    AnimationEndListener(AnimationCallback callback, Impression impression) {
        this.callback = callback;
        this.impression = impression;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback is null for playAnimation, which plays without notification.
        if (this.callback != null) {
            this.callback.onAnimationDone(this.impression);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
