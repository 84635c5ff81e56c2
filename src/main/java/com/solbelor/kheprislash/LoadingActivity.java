/*
 * Runs the startup load for the game. On SDK versions above 10, prepare shows a dialog whose
 * button or cancel exits the process, and loadResources reports failure. On other versions,
 * prepare reads total memory to set BitmapCache.lowMemory, and loadResources fills BitmapCache and
 * AchievementManager. onLoaded then starts GameActivity with a fade.
 */
package com.solbelor.kheprislash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.solbelor.age.framework.AbsLoadingActivity;
import com.solbelor.age.framework.config.GameConfig;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.slash.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoadingActivity extends AbsLoadingActivity {
	protected Handler loadingHandler = new LoadingMessageHandler(this);

	@Override
	protected final void prepare() {
		int sdk = Build.VERSION.SDK_INT;
		Log.e(">>>>>", String.valueOf(sdk));
		if (sdk > 10) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(this.getString(R.string.VersionDialogTitle))
					.setMessage(R.string.VersionDialogMessage)
					.setPositiveButton(R.string.VersionDialogOK,
							new LoadingExitClickListener(this));
			builder.setOnCancelListener(new LoadingExitCancelListener(this));
			builder.show();
		} else {
			setContentView(R.layout.loading);

			try {
				Process process = Runtime.getRuntime().exec(
						"cat /proc/meminfo");
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(process.getInputStream()));

				// first line holds the total memory in kB
				String line = reader.readLine();
				// Every non-digit is stripped and kB are converted to MB, so "MemTotal: 512000 kB"
				// gives 512000 / 1024 = 500.
				int totalMemory = Integer.parseInt(line.replaceAll("\\D+", ""))
						/ 1024;
				Log.e("xxoo", line + "   " + totalMemory + " MB");
				reader.close();
				process.destroy();
				// Anything below 230 MB counts as low memory; for example, 204800 kB gives 200 and
				// sets lowMemory to true.
				if (totalMemory < 230) {
					BitmapCache.lowMemory = true;
				} else {
					BitmapCache.lowMemory = false;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final boolean loadResources() {
		int sdk = Build.VERSION.SDK_INT;
		if (sdk > 10) {
			return false;
		} else {
			try {
				BitmapCache.setScreenSize(GameConfig.gameWidth,
						GameConfig.gameHeight);

				BitmapCache.loadImages(getApplicationContext());
				AchievementManager.init(getApplicationContext());
			} catch (final OutOfMemoryError e) {
				// On out of memory, message 1 makes LoadingMessageHandler show the exit dialog on
				// the UI thread, and returning false reports that the load failed; any other
				// exception ends the process.
				loadingHandler.sendEmptyMessage(1);
				return false;
			} catch (Exception e) {
				System.exit(0);
			}
			return true;
		}

	}

	@Override
	protected final void onLoaded() {
		startActivity(new Intent().setClass(this, GameActivity.class));
		// overridePendingTransition is looked up by reflection, so the code still runs where the
		// method is absent; any failure just skips the fade.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
			try {
				java.lang.reflect.Method method = getClass().getMethod(
						"overridePendingTransition", new Class[] {
								Integer.TYPE, Integer.TYPE });
				method.invoke(this,
						new Object[] { new Integer(android.R.anim.fade_in),
								new Integer(android.R.anim.fade_out) });
			} catch (Exception ex) {
			}
		}
	}
}
