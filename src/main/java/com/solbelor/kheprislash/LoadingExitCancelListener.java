/*
 * Ends the process with System.exit(0) when the loading screen's version dialog is cancelled.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class LoadingExitCancelListener implements
		DialogInterface.OnCancelListener {
	final LoadingActivity activity;

	LoadingExitCancelListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		System.exit(0);
	}

}
