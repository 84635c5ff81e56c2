/*
 * Closes the banner dialog when its OK button is pressed, and does nothing else.
 */
package com.solbelor.ad;

import android.view.View;

final class BannerDismissListener implements View.OnClickListener
{
  final BannerDialog dialog;

  BannerDismissListener(final BannerDialog dialog)
  {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View v)
  {
    dialog.dismiss();
  }
}
