/*
 * Dialog button handler that only closes the dialog it belongs to.
 */
package com.brirabex.gamewrap;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final NewsPrompt prompt;

	DismissListener(NewsPrompt news) {
		prompt = news;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
