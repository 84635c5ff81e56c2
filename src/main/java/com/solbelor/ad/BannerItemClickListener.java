/*
 * Handles a tap on a banner row. It dismisses the dialog, opens the game's store or web page, and
 * reports the click; a failed report is only logged.
 */
package com.solbelor.ad;

import android.view.View;
import android.widget.AdapterView;

import com.solbelor.service.ad.AdClient;
import com.solbelor.service.ad.model.AdGame;
import com.solbelor.service.exception.AdException;
import com.solbelor.util.DeviceInfo;

final class BannerItemClickListener implements AdapterView.OnItemClickListener
{

  final BannerDialog dialog;

  BannerItemClickListener(final BannerDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(final AdapterView parent, final View v, final int position,
      final long id)
  {
  	dialog.dismiss();
  	UrlOpener.openUrl(dialog.context, ((BannerItem)dialog.bannerItems.get(position)).game.marketLink,
        ((BannerItem)dialog.bannerItems.get(position)).game.httpLink);
  	try
    {
      // The package name is read from items while the links come from bannerItems, which loadItems
      // builds by iterating items in order, so one position names the same game in both.
      AdClient.instance.submitClick(dialog.context.getPackageName(), DeviceInfo.getDeviceId(dialog.context), ((AdGame)dialog.items.get(position)).ownerPackageName);
    }
    catch (final AdException e)
    {
      e.printStackTrace();
    }
  }
}
