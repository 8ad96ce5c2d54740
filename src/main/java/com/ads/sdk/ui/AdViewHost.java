/*
 * Builds the on-screen view for one Impression from its JSON data. prepareView decodes the Base64
 * "image" field into a bitmap and, when that works, places the creative above a Close button in a
 * vertical, centred LinearLayout. Tapping the creative resolves the "link" field on a background
 * thread, then asks InterstitialManager on the UI thread to dismiss the impression. Close asks the
 * manager to close it instead. getView returns whatever the last prepareView built, and detachView
 * clears it.
 */
package com.ads.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.sdk.model.Impression;
import com.ads.sdk.net.LinkHandler;
import com.ads.sdk.net.LinkListener;

/**
 * Builds an impression's view: the ad's creative image, which opens the ad's link, and a Close
 * button. Without a creative there is no view, and the fallback handler is told.
 */
public class AdViewHost {
    public interface FallbackHandler {
        void onNoView();
    }

    /**
     * Set by whoever owns the impression; AdManager sets one that forgets its impression.
     */
    public FallbackHandler fallbackHandler;
    private final Context context;
    private final Impression impression;
    private View view;

    public AdViewHost(Context context, Impression impression) {
        this.context = context;
        this.impression = impression;
    }

    public void prepareView() {
        // Cleared first, so a failed decode leaves getView returning null rather than an earlier
        // layout.
        this.view = null;
        byte[] image = Base64.decode(this.impression.data.optString("image"), Base64.DEFAULT);
        // A missing "image" field comes back from optString as "", which decodes to zero bytes and
        // is skipped. BitmapFactory returns null for bytes that are not an image.
        Bitmap creative = image.length == 0 ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (creative == null) {
            return;
        }
        float density = this.context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, for example 40 px at density 2.0.
        int margin = Math.round(20.0f * density);
        LinearLayout layout = new LinearLayout(this.context);
        // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER, so the creative sits above the
        // button and both are centred.
        layout.setOrientation(1);
        layout.setGravity(17);
        ImageView creativeView = new ImageView(this.context);
        creativeView.setImageBitmap(creative);
        creativeView.setAdjustViewBounds(true);
        creativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
        // bitmap. There is no bottom margin, so the button's top margin sets the gap.
        LinearLayout.LayoutParams creativeLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        creativeLayoutParams.setMargins(margin, margin, margin, 0);
        layout.addView(creativeView, creativeLayoutParams);
        Button close = new Button(this.context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the manager's close, the same call AdManager.onBackPressed makes
                // for a displayed ad.
                InterstitialManager.getInstance().close(impression, context);
            }
        });
        // The button wraps its text and keeps a margin on every side.
        LinearLayout.LayoutParams closeLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        closeLayoutParams.setMargins(margin, margin, margin, margin);
        layout.addView(close, closeLayoutParams);
        this.view = layout;
    }

    public View getView() {
        return this.view;
    }

    public void detachView() {
        this.view = null;
    }

    /** Opens the ad's link off the main thread, since a redirect is resolved over HTTP, then dismisses the ad. */
    private void openLink() {
        // A missing "link" gives "", which is still handed to the link handler.
        final String link = this.impression.data.optString("link");
        final LinkHandler linkHandler = LinkHandler.create(new LinkListener() {
            @Override
            public void onLinkOpened(String str) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener runs on the handler's thread, so the dismissal is posted to
                        // the UI thread; the cast requires the host's context to be an Activity.
                        InterstitialManager.getInstance().dismiss(impression, context);
                    }
                });
            }
        });
        // openLink returns at once; the dismissal happens only after the handler reports the link
        // opened.
        new Thread(new Runnable() {
            @Override
            public void run() {
                linkHandler.openUrl(link, context);
            }
        }).start();
    }
}
