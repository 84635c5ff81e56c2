/*
 * Click listener for a dialog button that opens the game's store page through
 * GameActivity.openStorePage, whatever button was pressed.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class MoreLevelRateListener implements
		DialogInterface.OnClickListener {
	final GameActivity activity;

	MoreLevelRateListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openStorePage();
	}

}
