/*
 * Runs on the thread that created it, which is the UI thread for GameActivity, and maps each
 * message number to one UI action. 1 and 2 hide and show the ad view, and 3 and 4 show and dismiss
 * the progress dialog. 5 shows a low-memory toast, 6 to 8 show info dialogs, and 9 shows the
 * new-version dialog. 10 shows the ad banner and 11 opens a share chooser.
 */
package com.solbelor.kheprislash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.solbelor.ad.AdManager;
import com.solbelor.slash.R;

final class GameMessageHandler extends Handler {
	final GameActivity activity;

	GameMessageHandler(GameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// adView is null until initGame assigns it, so ad messages that arrive before then
			// change nothing.
			if (activity.adView != null) {
				activity.adView.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (activity.adView != null) {
				activity.adView.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			activity.progressDialog.show();
			break;
		case 4:
			activity.progressDialog.dismiss();
			break;
		case 5:
			Toast.makeText(activity,
					"Your phone memory is low now,please try it later:-)",
					Toast.LENGTH_LONG).show();
			break;
		case 6:
			new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.MoreLevelInfoTitle))
					.setMessage(R.string.MoreLevelMessage)
					.setPositiveButton(R.string.MoreLevelRateIt,
							new MoreLevelRateListener(activity))
					.setNegativeButton(R.string.MoreLevelCancle,
							new MoreLevelCancelListener(activity)).show();

			break;
		case 7:
			new AlertDialog.Builder(activity)
					.setTitle(activity.getString(R.string.PassSetOneTitle))
					.setMessage(R.string.PassSetOneMessage)
					.setPositiveButton(R.string.PassSetOneRateIt,
							new PassSetRateListener(activity))
					.setNegativeButton(R.string.PassSetOneCancle,
							new PassSetCancelListener(activity)).show();
			break;
		case 8:
			// This dialog has only one button, and its listener does nothing, so a click just
			// closes the dialog.
			new AlertDialog.Builder(activity)
					.setTitle(
							activity.getString(R.string.NeedFinisheSetOneTitle))
					.setMessage(R.string.NeedFinisheSetOneMessage)
					.setPositiveButton(R.string.NeedFinisheSetOneRateIt,
							new NeedFinishListener(activity)).show();
			break;
		case 9:
			activity.showNewVersionDialog();
			break;
		case 10:
			AdManager.showBanner();
			break;
		case 11:
			// The shared text is the app label, a space, then the web store link; the null chooser
			// title leaves the title to the system.
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo()
							.loadLabel(activity.getPackageManager())
							+ " " + activity.webStoreLink());
			activity.startActivity(Intent.createChooser(share, null));
			break;
		default:
			break;
		}
	}
}
