/*
 * One-shot layout listener that starts an impression animation on the view's first global layout,
 * once its size is set.
 */
package com.ads.sdk.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ads.sdk.model.Impression;

class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final AnimationType animationType;
    private final Impression impression;
    private final AnimationCallback callback;
    private final Boolean forward;

    GlobalLayoutWaiter(View view, AnimationType animationType, Impression impression, AnimationCallback callback, Boolean forward) {
        this.view = view;
        this.animationType = animationType;
        this.impression = impression;
        this.callback = callback;
        this.forward = forward;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layouts don't start the animation again.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Animations.startAnimation(this.animationType, this.impression, this.callback, this.forward);
    }
}
