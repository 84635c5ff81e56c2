/*
 * Dialog click listener that ignores which button was pressed and always calls
 * GameActivity.openStorePage to open the store page.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class NewVersionConfirmListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	NewVersionConfirmListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openStorePage();
	}

}
