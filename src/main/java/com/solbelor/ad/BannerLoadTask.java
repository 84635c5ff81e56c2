/*
 * Downloads each item's icon in turn, then builds the dialog's adapter. The adapter is assigned
 * only after every download has returned, so the list appears with its icons set or left null.
 */
package com.solbelor.ad;

import java.util.Iterator;

final class BannerLoadTask implements Runnable {
  final BannerDialog dialog;

  BannerLoadTask(final BannerDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    for (final Iterator i = dialog.bannerItems.iterator(); i.hasNext();) {
      final BannerItem bannerItem = (BannerItem) i.next();
      bannerItem.icon = BannerDialog.downloadBitmap(bannerItem.game.iconUrl);
    }

    dialog.adapter = new BannerListAdapter(dialog.context, dialog.bannerItems);
  }
}
