/*
 * Ends the process with System.exit(0) when the loading screen's version dialog button is clicked.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class LoadingExitClickListener implements
		DialogInterface.OnClickListener {
	final LoadingActivity activity;

	LoadingExitClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}

}
