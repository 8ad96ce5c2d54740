package com.ads.sdk.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BlockingFrame extends FrameLayout {
    public BlockingFrame(Context context, View view) {
        super(context);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
