/*
 * Ends the whole process with System.exit(0) when its dialog is cancelled, for example by the back
 * key.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class ExitOnCancelListener implements
		DialogInterface.OnCancelListener {
	final LoadingMessageHandler handler;

	ExitOnCancelListener(LoadingMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		System.exit(0);
	}

}
