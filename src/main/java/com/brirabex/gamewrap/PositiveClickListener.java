package com.brirabex.gamewrap;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final PromptDialogBuilder builder;
	final PromptDialog dialog;

	PositiveClickListener(PromptDialogBuilder bud, PromptDialog dia) {
		builder = bud;
		dialog = dia;
	}

	@Override
	public void onClick(View arg0) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);                    
	}
}
