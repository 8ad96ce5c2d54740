/*
 * An indeterminate ProgressBar: a spinner that turns without showing progress.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.widget.ProgressBar;

class SpinnerView extends ProgressBar {
    SpinnerView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
