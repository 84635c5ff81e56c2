/*
 * Ends the whole process with System.exit(0) when any button of its dialog is clicked, whatever
 * value which holds.
 */
package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class ExitOnClickListener implements
		DialogInterface.OnClickListener {
	final LoadingMessageHandler handler;

	ExitOnClickListener(LoadingMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}

}
