package com.solbelor.slash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterClickListener implements View.OnClickListener {

	final FirstPage activity;

	TwitterClickListener(FirstPage activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("http://twitter.com/examplegames");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		this.activity.startActivity(intent);
	}
}
