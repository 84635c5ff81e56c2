/*
 * Negative-button listener for the new-version dialog; it does nothing, so the dialog simply
 * closes.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class NewVersionCancelListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	NewVersionCancelListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
