/*
 * Wraps one child at full size and consumes any touch the child does not handle, so the touch does
 * not reach the activity's content beneath.
 */
package com.ads.sdk.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BlockingFrame extends FrameLayout {
    public BlockingFrame(Context context, View view) {
        super(context);
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the event stream for this frame.
        return true;
    }
}
