/*
 * Handles messages from LoadingActivity on the thread that created it. Message 1, sent when
 * loading runs out of memory, shows the version dialog, and both its button and cancelling it exit
 * the process.
 */
package com.solbelor.kheprislash;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.solbelor.slash.R;

final class LoadingMessageHandler extends Handler {
	final LoadingActivity activity;

	LoadingMessageHandler(LoadingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.VersionDialogTitle))
					.setMessage(R.string.VersionDialogMessage)
					.setPositiveButton(R.string.VersionDialogOK,
							new ExitOnClickListener(this));
			builder.setOnCancelListener(new ExitOnCancelListener(this));
			builder.show();
			break;
		default:
			break;
		}
	}

}
