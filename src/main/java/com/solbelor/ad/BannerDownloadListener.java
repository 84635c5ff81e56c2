/*
 * Handles a row's download button. It opens the game's market link, falling back to its web link,
 * then reports the click with this app's package, the device id and the game's package. The
 * position is fixed when the row is bound, and a failed report is only logged.
 */
package com.solbelor.ad;

import android.view.View;

import com.solbelor.service.ad.AdClient;
import com.solbelor.service.exception.AdException;
import com.solbelor.util.DeviceInfo;

final class BannerDownloadListener implements View.OnClickListener
{
  final BannerListAdapter adapter;
  private final int position;

  BannerDownloadListener(final BannerListAdapter adapter, final int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View v)
  {
    UrlOpener.openUrl(adapter.context, ((BannerItem)adapter.items.get(position)).game.marketLink,
        ((BannerItem)adapter.items.get(position)).game.httpLink);
    try
    {
      AdClient.instance.submitClick(adapter.context.getPackageName(), DeviceInfo.getDeviceId(adapter.context),
          ((BannerItem)adapter.items.get(position)).game.ownerPackageName);
    }
    catch (final AdException e)
    {
      e.printStackTrace();
    }
  }
}
