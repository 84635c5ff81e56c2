package com.solbelor.kheprislash;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.solbelor.slash.R;

final class LoadingMessageHandler extends Handler {
	final LoadingActivity activity;

	LoadingMessageHandler(LoadingActivity activity2) {
		super();
		this.activity = activity2;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.VersionDialogTitle))
					.setMessage(R.string.VersionDialogMessage)
					.setPositiveButton(R.string.VersionDialogOK,
							new ExitOnClickListener(this));
			builder2.setOnCancelListener(new ExitOnCancelListener(this));
			builder2.show();
			break;
		default:
			break;
		}
	}

}
