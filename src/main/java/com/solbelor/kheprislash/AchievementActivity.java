/*
 * Shows the achievement list full screen with no title bar. onCreate fills an AchievementAdapter
 * from AchievementManager.getAllAchievements(), and onDestroy calls recycle on that adapter.
 */
package com.solbelor.kheprislash;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.solbelor.imagelazyload.ListImageActivity;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.adapter.AchievementAdapter;
import com.solbelor.slash.R;

public class AchievementActivity extends ListImageActivity {

	AchievementAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.achievement);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,      
	                   WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// init list
			adapter = new AchievementAdapter(this,
					AchievementManager.getAllAchievements());
			setListAdapter(adapter);
		} catch (OutOfMemoryError e) {
			// If inflating or building the list runs out of memory, the error is logged and the
			// activity closes instead of crashing.
			Log.e(">>>>>", "AchievementActivity OME");
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adapter stays null when onCreate ran out of memory before assigning it.
		if (adapter != null) {
			adapter.recycle();
		}
	}
}
