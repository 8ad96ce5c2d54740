/*
 * Finishes a dismissal. If the impression is still waiting for dismissal, it is marked Other and
 * the manager's cleanup removes the overlay and releases the impression.
 */
package com.ads.sdk.ui;

import android.content.Context;

import com.ads.sdk.model.Impression;
import com.ads.sdk.model.ImpressionState;

class DismissRunnable implements Runnable {
    final DismissListener listener;
    private final Context context;
    private final Impression impression;

    DismissRunnable(DismissListener dismissListener, Impression impression, Context context) {
        this.listener = dismissListener;
        this.impression = impression;
        this.context = context;
    }

    @Override
    public void run() {
        // A state change since the exit animation began, e.g. by remove, cancels the cleanup.
        if (this.impression.state == ImpressionState.CBImpressionStateWaitingForDismissal) {
            this.impression.state = ImpressionState.CBImpressionStateOther;
            this.listener.manager.cleanup(this.impression, this.context);
        }
    }
}
