/*
 * Handles a tap on the download button. When the banner supplies a package name, it opens either a
 * market search or a direct package download in a browser. It then records that the ad was clicked
 * and reports the click.
 */
package com.solbelor.slash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.solbelor.ad.AdManager;
import com.solbelor.util.CommonUtil;
import com.solbelor.util.StringUtil;

final class DownloadClickListener implements View.OnClickListener {
	final FirstPage activity;

	DownloadClickListener(FirstPage activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Uri uri;
		String pkg_name = activity.gameAd.getMarketLink();
		// An empty or missing package name makes the tap do nothing, so neither the clicked flag
		// nor the report is written.
		if (StringUtil.isNotEmpty(pkg_name)) {
			if (CommonUtil.useMarket) {
				uri = Uri.parse("http://market.android.com/search?q=pname:"
						+ pkg_name);
			} else {
				uri = Uri.parse("https://www.studio.example/fgames/"
						+ pkg_name + ".apk");
			}

			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);

			SharedPreferences settings = activity.getSharedPreferences(
					"game_ad_version_preference", Context.MODE_WORLD_READABLE);
			settings.edit().putBoolean("game_ad_isclicked", true).commit();

			AdManager.reportStat(activity.getApplicationContext(), pkg_name);

		}
	}
}
