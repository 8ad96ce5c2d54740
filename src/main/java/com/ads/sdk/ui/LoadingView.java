/*
 * Vertical, centred layout with a bold white "Loading..." label above a SpinnerView, sized in
 * density-independent units.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingView extends LinearLayout {
    private TextView label;
    private SpinnerView spinner;

    public LoadingView(Context context) {
        super(context);
        build(context);
    }

    private void build(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A 20 dp margin converted to pixels, e.g. 40 px at density 2.
        int margin = Math.round(20.0f * density);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.label = new TextView(context);
        this.label.setTextColor(Color.WHITE);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        this.label.setTypeface(null, Typeface.BOLD);
        this.label.setText("Loading...");
        this.label.setGravity(Gravity.CENTER);
        LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The label has no bottom margin; the spinner's top margin supplies the gap.
        labelLayoutParams.setMargins(margin, margin, margin, 0);
        addView(this.label, labelLayoutParams);
        this.spinner = new SpinnerView(context);
        // The spinner spans the width and is 32 dp tall, e.g. 64 px at density 2.
        LayoutParams spinnerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(32.0f * density));
        spinnerLayoutParams.setMargins(margin, margin, margin, margin);
        addView(this.spinner, spinnerLayoutParams);
    }
}
