/*
 * Shows rank results on the thread that created it, and GameActivity exposes it through
 * getHandler. Message 999 toasts the global rank and 998 shows a submit-failed message.
 */
package com.solbelor.kheprislash;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solbelor.gamebox.GameBox;
import com.solbelor.slash.R;
import com.solbelor.util.ToastUtil;

final class RankMessageHandler extends Handler {
	final GameActivity activity;
	
	RankMessageHandler(GameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Nothing is shown while GameBox.isShowing is true, and any other message code is ignored.
		if (!GameBox.isShowing) {
			if (msg.what == 999) {
				// For message 999, msg.obj must be an Integer, or this cast throws.
				String globalRankInfo = "\nYour rank in global: "
						+ ((Integer) msg.obj).intValue();
				Toast.makeText(activity, globalRankInfo,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 998) {
				ToastUtil.show(
						activity, R.string.submit_failed);
			}
		}
	}

}
