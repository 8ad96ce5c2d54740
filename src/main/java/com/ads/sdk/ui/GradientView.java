/*
 * Full-size background view that draws a radial two-colour gradient centred in the view, with a
 * radius equal to the default display's width. Its colours come from the owning OverlayView's
 * gradientReversed flag, and updateGradient must be called again after that flag changes.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

class GradientView extends View {
    private float gradientRadius;
    final OverlayView overlay;

    public GradientView(OverlayView overlay, Context context) {
        super(context);
        this.overlay = overlay;
        setFocusable(false);
        // The radius is fixed at construction; later display changes are not picked up.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.gradientRadius = display.getWidth();
        updateGradient();
    }

    public void updateGradient() {
        int endColor;
        int startColor;
        // The reversed flag swaps the start and end colours.
        if (this.overlay.gradientReversed) {
            endColor = -2013265920;
        } else {
            endColor = -872415232;
        }
        if (this.overlay.gradientReversed) {
            startColor = -872415232;
        } else {
            startColor = -2013265920;
        }
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{startColor, endColor});
        gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradient.setGradientRadius(this.gradientRadius);
        gradient.setGradientCenter(0.5f, 0.5f);
        setBackgroundDrawable(gradient);
    }
}
