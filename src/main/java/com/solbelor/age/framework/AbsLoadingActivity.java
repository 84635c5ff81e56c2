/*
 * Sets up a full-screen loading screen: onCreate drops the title bar, stores the display size in
 * GameConfig, runs prepare, then loads on a new thread. That thread stores the result of
 * loadResources in loaded before it starts LoadingThread, so isLoaded can report it from any
 * thread.
 */
package com.solbelor.age.framework;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.solbelor.age.framework.config.GameConfig;

/**
 * Base activity for the loading screen. prepare runs on the UI thread, loadResources on a
 * background thread, and LoadingThread then calls onLoaded once the resources are loaded.
 */
public abstract class AbsLoadingActivity extends Activity
{
	/**
	 * Volatile because the loading thread writes it while other threads read it; it is false both
	 * while loading runs and after loadResources returned false.
	 */
	private volatile boolean	loaded	= false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before any content is set, so this comes before
		// prepare and whatever a subclass does there.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Stored before prepare and before the loading thread starts, so both already see the
		// display size.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameConfig.gameWidth = metrics.widthPixels;
		GameConfig.gameHeight = metrics.heightPixels;

		prepare();

		new Thread()
		{
			@Override
			public void run()
			{
				// The write to loaded comes before LoadingThread is started, and Thread.start
				// makes that write visible to the new thread.
				loaded = loadResources();
				new LoadingThread(AbsLoadingActivity.this).start();
			}
		}.start();
	}

	public final boolean isLoaded()
	{
		return loaded;
	}

	protected abstract void prepare();

	protected abstract boolean loadResources();

	protected abstract void onLoaded();
}
