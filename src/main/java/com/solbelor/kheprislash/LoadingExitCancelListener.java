package com.solbelor.kheprislash;

import android.content.DialogInterface;

final class LoadingExitCancelListener implements
		DialogInterface.OnCancelListener {
	final LoadingActivity activity;

	LoadingExitCancelListener(LoadingActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		System.exit(0);
	}

}
