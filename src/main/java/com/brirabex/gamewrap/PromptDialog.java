package com.brirabex.gamewrap;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that {@link PromptDialogBuilder} fills with the news prompt's layout.
 */
public class PromptDialog extends Dialog {

	public PromptDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Converts density-independent pixels to pixels on this device.
	 */
	public static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to nearest: 15 dip at density 1.5 is
		// 22.5, which becomes 23.
		return (int) (dip * density + 0.5f);
	}
}
