/*
 * Opens the studio's Twitter page through a view intent when the Twitter button on the first page
 * is tapped.
 */
package com.solbelor.slash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterClickListener implements View.OnClickListener {

	final FirstPage activity;

	TwitterClickListener(FirstPage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("http://twitter.com/examplegames");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(intent);
	}
}
