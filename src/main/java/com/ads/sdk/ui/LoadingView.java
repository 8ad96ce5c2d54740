package com.ads.sdk.ui;

import android.content.Context;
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
        int margin = Math.round(20.0f * density);
        setLayoutParams(new LayoutParams(-1, -1));
        setOrientation(1);
        setGravity(17);
        this.label = new TextView(context);
        this.label.setTextColor(-1);
        this.label.setTextSize(2, 16.0f);
        this.label.setTypeface(null, 1);
        this.label.setText("Loading...");
        this.label.setGravity(17);
        LayoutParams labelLayoutParams = new LayoutParams(-1, -2);
        labelLayoutParams.setMargins(margin, margin, margin, 0);
        addView(this.label, labelLayoutParams);
        this.spinner = new SpinnerView(context);
        LayoutParams spinnerLayoutParams = new LayoutParams(-1, Math.round(32.0f * density));
        spinnerLayoutParams.setMargins(margin, margin, margin, margin);
        addView(this.spinner, spinnerLayoutParams);
    }
}
