package com.brirabex.gamewrap;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final PromptDialogBuilder builder;
	final PromptDialog dialog;

	NegativeClickListener(PromptDialogBuilder bud, PromptDialog dia) {
		builder = bud;
		dialog = dia;
	}

	@Override
	public void onClick(View arg0) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
