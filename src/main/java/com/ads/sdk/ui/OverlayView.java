/*
 * Full-size layout holding a GradientView as its first child, so later children, such as an
 * impression view or loading view, draw over the gradient.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class OverlayView extends RelativeLayout {
    boolean gradientReversed;
    public GradientView gradientView;

    public OverlayView(Context context) {
        super(context);
        this.gradientView = new GradientView(this, context);
        this.gradientView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.gradientView);
        setFocusable(false);
    }

    public void fadeIn(View view) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        // fillAfter keeps the view fully visible once the 510 ms fade ends.
        anim.setDuration(510);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    public boolean getGradientReversed() {
        return this.gradientReversed;
    }

    public void setGradientReversed(boolean gradientReversed) {
        // Redraws the gradient at once with the swapped colours.
        this.gradientReversed = gradientReversed;
        this.gradientView.updateGradient();
    }
}
