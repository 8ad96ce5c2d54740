/*
 * Builds and plays the enter and exit transitions of an impression's host view. Forward plays go
 * through animateWhenLaidOut, which registers a GlobalLayoutWaiter so the set is built only after
 * layout, when the view's width and height are known. Reverse plays build the set at once from the
 * current size. startAnimation assembles an AnimationSet for the chosen type and attaches an
 * AnimationEndListener, so the callback gets the impression when the set ends.
 */
package com.ads.sdk.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.ads.sdk.model.Impression;

public class Animations {
    public static void playAnimation(AnimationType animationType, Impression impression) {
        playAnimationWithCallback(animationType, impression, null);
    }

    /**
     * Every part runs 600 ms except the bounce steps, and fillAfter keeps the view at its end
     * state after the set finishes. A type with no case below plays only the constant alpha.
     */
    static void startAnimation(AnimationType animationType, final Impression impression, final AnimationCallback animationCallback, Boolean forward) {
        AlphaAnimation alphaAnim;
        Animation translationAnim;
        final float f;
        Animation animation;
        View view;
        // Passing true makes all children share the set's interpolator.
        AnimationSet animSet = new AnimationSet(true);
        // Alpha is held at 1 for the whole set, so the view stays fully opaque.
        alphaAnim = new AlphaAnimation(1.0f, 1.0f);
        animSet.addAnimation(alphaAnim);
        view = impression.host.getView();
        float width = view.getWidth();
        float height = view.getHeight();
        // Offset for the diagonal part of the perspective moves. It is a third of the height, e.g.
        // 300 px for a 900 px tall view, or a third of the width for PerspectiveZoom.
        float offset = height / 3.0f;
        if (animationType == AnimationType.CBAnimationTypePerspectiveZoom) {
            offset = width / 3.0f;
        }
        switch (animationType) {
            case CBAnimationTypePerspectiveRotate:
                // Forward swings from -60 degrees about the vertical axis to flat, scales up from
                // 40% and slides in from one view width to the left, starting a third lower.
                // Reverse mirrors this: it swings to 60, shrinks to 40% and slides out right and
                // down.
                if (forward) {
                    animation = new Rotate3dAnimation(-60.0f, 0.0f, width / 2.0f, height / 2.0f);
                } else {
                    animation = new Rotate3dAnimation(0.0f, 60.0f, width / 2.0f, height / 2.0f);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                if (forward) {
                    animation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                } else {
                    animation = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                if (forward) {
                    animation = new TranslateAnimation(-width, 0.0f, offset, 0.0f);
                } else {
                    animation = new TranslateAnimation(0.0f, width, 0.0f, offset);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                break;
            case CBAnimationTypeBounce:
                if (forward) {
                    f = 0.6f;
                    // Forward bounce is three scale steps about the centre, placed by start
                    // offsets. With f = 0.6 the first runs 360 ms, the second starts at 360 ms and
                    // runs round(0.2 * 600) = 120 ms, and the third starts at round(0.8 * 600) =
                    // 480 ms and runs 60 ms.
                    ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.6f, 1.1f, 0.6f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation1.setDuration(Math.round(f * 600.0f));
                    scaleAnimation1.setStartOffset(0);
                    scaleAnimation1.setFillAfter(true);
                    animSet.addAnimation(scaleAnimation1);
                    float f2 = (1.0f - f) / 2.0f;
                    float f3 = f + f2;
                    scaleAnimation1 = new ScaleAnimation(1.0f, 0.81818175f, 1.0f, 0.81818175f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation1.setDuration(Math.round(f2 * 600.0f));
                    scaleAnimation1.setStartOffset(Math.round(f * 600.0f));
                    scaleAnimation1.setFillAfter(true);
                    animSet.addAnimation(scaleAnimation1);
                    scaleAnimation1 = new ScaleAnimation(1.0f, 1.1111112f, 1.0f, 1.1111112f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation1.setDuration(Math.round(0.099999964f * 600.0f));
                    scaleAnimation1.setStartOffset(Math.round(600.0f * f3));
                    scaleAnimation1.setFillAfter(true);
                    animSet.addAnimation(scaleAnimation1);
                    // This break ends the forward bounce; the reverse path below is reached only
                    // when forward is false.
                    break;
                }
                // Reverse bounce shrinks the view to nothing about its centre over 600 ms.
                ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(600);
                scale.setStartOffset(0);
                scale.setFillAfter(true);
                animSet.addAnimation(scale);
                break;
            case CBAnimationTypePerspectiveZoom:
                if (forward) {
                    // Same as PerspectiveRotate, but tilting about the horizontal axis and sliding
                    // vertically. Forward drops in from one height above, shifted sideways by a
                    // third of the width.
                    animation = new Rotate3dAnimation(-60.0f, 0.0f, width / 2.0f, height / 2.0f, false);
                } else {
                    animation = new Rotate3dAnimation(0.0f, 60.0f, width / 2.0f, height / 2.0f, false);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                if (forward) {
                    animation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f);
                } else {
                    animation = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                if (forward) {
                    animation = new TranslateAnimation(offset, 0.0f, -height, 0.0f);
                } else {
                    animation = new TranslateAnimation(0.0f, offset, 0.0f, height);
                }
                animation.setDuration(600);
                animation.setFillAfter(true);
                animSet.addAnimation(animation);
                break;
            case CBAnimationTypeSlideFromBottom:
                // Here f is the start y and height is reused as the end y. Forward goes from
                // height to 0 (e.g. 800 to 0); reverse goes from 0 to height, pushing the view off
                // the bottom.
                f = forward ? height : 0.0f;
                if (forward) {
                    height = 0.0f;
                }
                translationAnim = new TranslateAnimation(0.0f, 0.0f, f, height);
                translationAnim.setDuration(600);
                translationAnim.setFillAfter(true);
                animSet.addAnimation(translationAnim);
                break;
            case CBAnimationTypeSlideFromTop:
                // Forward enters from -height to 0; reverse leaves from 0 to -height, off the top.
                f = forward ? -height : 0.0f;
                height = forward ? 0.0f : -height;
                translationAnim = new TranslateAnimation(0.0f, 0.0f, f, height);
                translationAnim.setDuration(600);
                translationAnim.setFillAfter(true);
                animSet.addAnimation(translationAnim);
                break;
        }
        animSet.setAnimationListener(new AnimationEndListener(animationCallback, impression));
        // The set runs on the host view only, so the overlay behind it does not move.
        view.startAnimation(animSet);
    }

    /**
     * Waits for the next layout pass before building the animation.
     */
    public static void playAnimationWithCallback(final AnimationType animationType, final Impression impression, AnimationCallback animationCallback) {
        animateWhenLaidOut(animationType, impression, animationCallback, true);
    }

    /**
     * Starts immediately, using the view's current size.
     */
    public static void playReverseAnimation(AnimationType animationType, Impression impression, AnimationCallback animationCallback) {
        startAnimation(animationType, impression, animationCallback, false);
    }

    private static void animateWhenLaidOut(AnimationType animationType, Impression impression, AnimationCallback animationCallback, Boolean forward) {
        View view = impression.host.getView();
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // If the observer is no longer alive nothing is registered, so the animation never plays
        // and the callback is never called.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutWaiter(view, animationType, impression, animationCallback, forward));
        }
    }
}
