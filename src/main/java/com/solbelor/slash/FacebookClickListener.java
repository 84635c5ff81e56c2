/*
 * Opens the studio's Facebook page through a view intent when the Facebook button on the first
 * page is tapped.
 */
package com.solbelor.slash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
	final FirstPage activity;

	FacebookClickListener(FirstPage activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Uri uri = Uri
				.parse("http://www.facebook.com/pages/Example-Games/100000000000000");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
