/*
 * Process-wide singleton that places impression views and a loading indicator over an Activity's
 * content. show wraps the host view in an OverlayView inside a BlockingFrame added to the
 * activity, then fades and animates it in. animateOut plays the reverse animation and, through
 * DismissListener and DismissRunnable, ends in cleanup, which removes the frame and releases the
 * impression. The displayed flag blocks a second show until animateOut or remove clears it. The
 * loading indicator uses its own overlay and frame, added by showLoading and removed by
 * hideLoading, and is tracked by attached.
 */
package com.ads.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.sdk.model.Impression;
import com.ads.sdk.model.ImpressionState;
import com.ads.sdk.model.ImpressionType;

public class InterstitialManager {
    private static InterstitialManager instance = null;
    /**
     * True between showLoading and hideLoading.
     */
    public boolean attached;
    private LoadingView loadingView;
    /**
     * Set once an impression view is added; cleared when dismissal starts or by remove.
     */
    private boolean displayed;
    private OverlayView overlay;
    private OverlayView reversedOverlay;
    private BlockingFrame wrapper;
    private BlockingFrame reversedWrapper;

    private InterstitialManager() {
    }

    public static synchronized InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * context must be an Activity, as it is cast in order to add the frame.
     */
    private void show(Impression impression, Context context) {
        if (!this.displayed) {
            impression.state = ImpressionState.CBImpressionStateWaitingForDisplay;
            impression.host.prepareView();
            // If prepareView yields no view, only the fallback handler is told and displayed stays
            // false, so a later call can try again.
            if (impression.host.getView() == null) {
                if (impression.host.fallbackHandler != null) {
                    impression.host.fallbackHandler.onNoView();
                }
            } else {
                onViewAttached(impression.host.getView());
                Activity activity = (Activity) context;
                RelativeLayout.LayoutParams layoutParams;
                // needsWrapper is consumed once: that display adds the view with no fade and no
                // entry animation.
                if (impression.needsWrapper) {
                    impression.needsWrapper = false;
                    this.overlay = new OverlayView(context);
                    this.wrapper = new BlockingFrame(context, this.overlay);
                    activity.addContentView(this.wrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    impression.state = ImpressionState.CBImpressionStateDisplayedByDefaultController;
                    this.overlay.addView(impression.host.getView(), layoutParams);
                    this.displayed = true;
                    return;
                }
                this.overlay = new OverlayView(context);
                this.wrapper = new BlockingFrame(context, this.overlay);
                activity.addContentView(this.wrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                this.overlay.fadeIn(this.overlay.gradientView);
                // Default is PerspectiveRotate, or PerspectiveZoom for MoreApps impressions. A
                // non-zero "animation" value overrides both as an ordinal of AnimationType, e.g. 3
                // selects values()[3], so it must be within the enum's range.
                AnimationType animationType = AnimationType.CBAnimationTypePerspectiveRotate;
                if (impression.type == ImpressionType.CBImpressionTypeMoreApps) {
                    animationType = AnimationType.CBAnimationTypePerspectiveZoom;
                }
                if (impression.data.optInt("animation") != 0) {
                    animationType = AnimationType.values()[impression.data.optInt("animation")];
                }
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                impression.state = ImpressionState.CBImpressionStateDisplayedByDefaultController;
                this.overlay.addView(impression.host.getView(), layoutParams);
                // The forward animation waits for layout, since the view was just added.
                Animations.playAnimation(animationType, impression);
                this.displayed = true;
            }
        }
    }

    private AnimationCallback createListener(Impression impression, Context context) {
        return new DismissListener(this, context);
    }

    public void showLoading(Context context) {
        this.loadingView = new LoadingView(context);
        onViewAttached(this.loadingView);
        Activity activity = (Activity) context;
        this.reversedOverlay = new OverlayView(context);
        // The loading overlay uses the reversed gradient. Both the gradient and the loading view
        // then fade in over 510 ms.
        this.reversedOverlay.setGradientReversed(true);
        this.reversedWrapper = new BlockingFrame(context, this.reversedOverlay);
        activity.addContentView(this.reversedWrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.reversedOverlay.fadeIn(this.reversedOverlay.gradientView);
        this.reversedOverlay.addView(this.loadingView);
        this.reversedOverlay.fadeIn(this.loadingView);
        this.attached = true;
    }

    public void onViewAttached(View view) {
    }

    public void present(Impression impression, Context context) {
        show(impression, context);
    }

    public void hideLoading(Context context) {
        // Does nothing unless showLoading ran. Removal errors, e.g. a frame already detached, are
        // printed and the state is still reset.
        if (this.attached) {
            try {
                ((ViewGroup) this.reversedWrapper.getParent()).removeView(this.reversedWrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.loadingView = null;
            this.reversedOverlay = null;
            this.attached = false;
        }
    }

    public void presentInline(Impression impression, Context context) {
        show(impression, context);
    }

    public void close(Impression impression, Context context) {
        animateOut(impression, context);
    }

    public void dismiss(Impression impression, Context context) {
        animateOut(impression, context);
    }

    public void animateOut(Impression impression, Context context) {
        this.displayed = false;
        // The dismissal state lets DismissRunnable confirm, after the exit animation, that no
        // other transition has taken place.
        impression.state = ImpressionState.CBImpressionStateWaitingForDismissal;
        AnimationType animationType = AnimationType.CBAnimationTypePerspectiveRotate;
        if (impression.type == ImpressionType.CBImpressionTypeMoreApps) {
            animationType = AnimationType.CBAnimationTypePerspectiveZoom;
        }
        // Uses the same selection as show, so the exit reverses the entry animation.
        if (impression.data.optInt("animation") != 0) {
            animationType = AnimationType.values()[impression.data.optInt("animation")];
        }
        Animations.playReverseAnimation(animationType, impression, createListener(impression, context));
    }

    public void remove(Impression impression, Context context) {
        this.displayed = false;
        // The listener posts its cleanup, so it runs after this method returns and sees the state
        // set below.
        createListener(impression, context).onAnimationDone(impression);
        // A view shown by this controller goes back to waiting for display; any other state
        // becomes Other.
        if (impression.state == ImpressionState.CBImpressionStateDisplayedByDefaultController) {
            impression.state = ImpressionState.CBImpressionStateWaitingForDisplay;
        } else {
            impression.state = ImpressionState.CBImpressionStateOther;
        }
        try {
            // Overlay or wrapper may be null or already detached, and those failures are ignored.
            this.overlay.removeView(impression.host.getView());
        } catch (Exception e) {
        }
        impression.host.detachView();
        try {
            ((ViewGroup) this.wrapper.getParent()).removeView(this.wrapper);
        } catch (Exception e2) {
        }
    }

    public void cleanup(Impression impression, Context context) {
        // overlay is nulled after the first cleanup, so repeated calls neither remove nor release
        // again.
        if (this.overlay != null) {
            try {
                ((ViewGroup) this.wrapper.getParent()).removeView(this.wrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }
            impression.release();
            this.overlay = null;
        }
    }
}
