/*
 * Sole button listener of the need-finish dialog; it does nothing, so a click only closes the
 * dialog.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class NeedFinishListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	NeedFinishListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
