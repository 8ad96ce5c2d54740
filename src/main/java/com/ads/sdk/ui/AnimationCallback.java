/*
 * Callback that receives the impression whose animation set has finished.
 */
package com.ads.sdk.ui;

import com.ads.sdk.model.Impression;

public interface AnimationCallback {
    void onAnimationDone(Impression impression);
}
