/*
 * Dialog click listener that calls GameActivity.openStorePage on any click, so the button it is
 * set on opens the store page.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class PassSetRateListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	PassSetRateListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openStorePage();
	}

}
