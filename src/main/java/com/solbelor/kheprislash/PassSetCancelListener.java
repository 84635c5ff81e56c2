/*
 * Negative-button listener for the pass-set dialog; it does nothing, so the dialog simply closes.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class PassSetCancelListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	PassSetCancelListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
