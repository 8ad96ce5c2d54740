/*
 * Dialog button listener that dismisses its dialog for whichever button was pressed.
 */
package com.brirabex.gamewrap;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
