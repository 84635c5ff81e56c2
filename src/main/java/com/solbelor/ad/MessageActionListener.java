/*
 * Handles a message dialog's action button. For an upgrade it opens the store or web link and ends
 * the process. For a notice with a link it opens the link and finishes the activity. Otherwise it
 * only dismisses the dialog.
 */
package com.solbelor.ad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solbelor.util.StringUtil;

final class MessageActionListener implements View.OnClickListener {
  final MessageDialog dialog;

  MessageActionListener(final MessageDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View v) {
    dialog.dismiss();
    if (dialog.type == 2) {
      UrlOpener.openUrl(dialog.activity, dialog.upgrade.marketLink,
          dialog.upgrade.httpLink);
      System.exit(0);
    } else if (dialog.type == 1 && StringUtil.isNotEmpty(dialog.notice.httpLink)) {
      final Uri uri = Uri.parse(dialog.notice.httpLink);
      final Intent it = new Intent(Intent.ACTION_VIEW, uri);
      dialog.activity.startActivity(it);
      dialog.activity.finish();
    }
  }
}
