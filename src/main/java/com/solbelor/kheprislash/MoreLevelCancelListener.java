/*
 * Negative-button listener for the more-level dialog; a click does nothing beyond the dialog
 * closing itself.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class MoreLevelCancelListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	MoreLevelCancelListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
