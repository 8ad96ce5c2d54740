/*
 * Forwards a click on the dialog's custom negative button to the builder's negative listener. It
 * passes the dialog and BUTTON_NEGATIVE, as a standard dialog button click would.
 */
package com.brirabex.gamewrap;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final PromptDialogBuilder builder;
	final PromptDialog dialog;

	NegativeClickListener(PromptDialogBuilder builder, PromptDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
