/*
 * Started by exitGame, this thread releases the shared bitmap and frame caches, then drops the
 * activity's gameState and gameView references.
 */
package com.solbelor.age.framework;

import com.solbelor.age.animation.FrameCache;
import com.solbelor.age.bitmap.BitmapUtils;

final class ExitThread extends Thread
{
	final AbsGameActivity	activity;

	ExitThread(AbsGameActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		BitmapUtils.releaseAll();

		FrameCache.releaseAll();

		this.activity.gameState = null;
		this.activity.gameView = null;
	}
}
