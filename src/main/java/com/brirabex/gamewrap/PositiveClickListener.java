/*
 * Forwards a click on the dialog's custom positive button to the builder's positive listener. It
 * passes the dialog and BUTTON_POSITIVE, as a standard dialog button click would.
 */
package com.brirabex.gamewrap;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final PromptDialogBuilder builder;
	final PromptDialog dialog;

	PositiveClickListener(PromptDialogBuilder builder, PromptDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);                    
	}
}
