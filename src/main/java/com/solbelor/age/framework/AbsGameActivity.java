/*
 * Runs a full-screen game activity: onCreate hides the title bar and sets fullscreen, then
 * subclasses build gameView and gameState in initGame. Lifecycle callbacks reach the renderer:
 * onPause pauses a running state, onStop joins the render thread, and onResume sets the running
 * flag. Back advances the game state, and exitGame stops rendering and finishes the activity.
 */
package com.solbelor.age.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solbelor.age.framework.config.GameConfig;
import com.solbelor.age.framework.state.GameState;
import com.solbelor.age.framework.view.GameView;

public abstract class AbsGameActivity extends Activity
{
	protected GameView	gameView;
	protected GameState	gameState;

	private boolean		exitOnFinish	= true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// reading the field makes sure the config class is initialized
		String configValue = GameConfig.value;
		// Window features have to be requested before any content view is set, so this runs ahead
		// of initGame.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initGame();
	}

	/**
	 * Subclasses must assign gameView and gameState here; onPause reads gameState whenever
	 * gameView is set.
	 */
	protected abstract void initGame();

	@Override
	protected void onPause()
	{
		super.onPause();

		if (gameView != null)
		{
			if (!this.gameState.isPaused())
			{
				gameView.getRenderer().pause();
			}
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if (gameView != null)
		{
			gameView.stopRendering();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (gameView != null)
		{
			gameView.getRenderer().resume();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The process is ended once the activity is destroyed, so no game object outlives it.
		System.gc();
		System.gc();
		System.exit(0);
	}

	public final void exitGame()
	{
		if (gameView != null)
		{
			gameView.stopRendering();
			gameView = null;
		}
		// ExitThread releases the bitmap and frame caches and clears gameState and gameView off
		// the UI thread.
		if (exitOnFinish)
		{
			ExitThread exitThread = new ExitThread(this);
			exitThread.start();
		}

		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = true;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_SEARCH:
				break;

			// Back does not close the activity; GameState.advance decides, and only once the
			// renderer is ready.
			case KeyEvent.KEYCODE_BACK:
				if (gameView != null)
				{
					gameView.advanceState();
				}
				break;

			default:
				handled = super.onKeyDown(keyCode, event);
				break;
		}
		return handled;
	}
}
