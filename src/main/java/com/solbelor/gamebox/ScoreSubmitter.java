/*
 * Posts a score and then asks for its rank on a new thread, reporting the outcome through the
 * handler the activity provides. The handler is read once in the constructor, and the messages
 * reach it on that handler's thread.
 */
package com.solbelor.gamebox;

import android.app.Activity;
import android.os.Handler;

import com.solbelor.service.exception.AdException;
import com.solbelor.service.score.ScoreClient;
import com.solbelor.util.DeviceInfo;

import java.util.Locale;

/**
 * Sends a score to the score service off the UI thread. The activity's handler then gets what 999
 * with the global rank as obj, or what 998 when the service failed.
 */
public final class ScoreSubmitter {
	private final Handler handler;

	public ScoreSubmitter(Activity activity) {
		// The activity must implement HandlerProvider, or this cast throws ClassCastException.
		handler = ((HandlerProvider) activity).getHandler();
	}

	public final void submit(Activity activity, final int score) {
		final String packageName = activity.getPackageName();
		final String deviceId = DeviceInfo.getDeviceId(activity);
		new Thread() {
			@Override
			public void run() {
				try {
					ScoreClient.instance.submitScore(deviceId, packageName, score,
							Locale.getDefault().toString(), deviceId);
					// The rank is asked for only after submitScore returned without throwing.
					int rank = ScoreClient.instance.getRank(packageName, score);
					handler.obtainMessage(999, Integer.valueOf(rank)).sendToTarget();
				} catch (AdException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(998);
				}
			}
		}.start();
	}
}
