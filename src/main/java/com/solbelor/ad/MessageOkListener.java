/*
 * Handles the OK button. For a forced upgrade it behaves like the upgrade action, opening the
 * store and ending the process. Otherwise it closes the dialog and clears its references.
 */
package com.solbelor.ad;

import android.view.View;

final class MessageOkListener implements View.OnClickListener {
  final MessageDialog dialog;

  MessageOkListener(final MessageDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View v) {
    if (dialog.type == 2 && dialog.upgrade.isForceUpgrade) {
      UrlOpener.openUrl(dialog.activity, dialog.upgrade.marketLink,
          dialog.upgrade.httpLink);
      System.exit(0);
    } else {
      dialog.dismiss();
      AdHelper.resetDialogs();
      dialog.upgrade = null;
      dialog.notice = null;
    }
  }
}
