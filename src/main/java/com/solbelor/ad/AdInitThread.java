/*
 * Loads the banner images, fills the shared banner dialog, and sets AdManager.ready last, so
 * showBanner waits until both steps finish.
 */
package com.solbelor.ad;

import android.content.Context;

final class AdInitThread extends Thread
{
	private final Context context;
	AdInitThread(final Context context)
	{
		this.context = context;
	}
	@Override
  public final void run()
	{
		AdHelper.loadBannerImages(context);
		AdManager.bannerDialog.loadItems(AdManager.gameList);
		AdManager.ready = true;
	}
}
