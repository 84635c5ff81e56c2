/*
 * Draws the game state on the thread GameView creates. It waits until refreshState has run
 * gameState.onUpdate once, then draws about every 40 ms while running is true. Touch and back-key
 * input reach the state only after ready is set.
 */
package com.solbelor.age.framework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.solbelor.age.framework.state.GameState;

public final class GameRenderer implements Runnable
{
	protected SurfaceHolder		surfaceHolder;
	protected GameState			gameState;
	protected volatile boolean	running;
	/**
	 * Set by refreshState; run waits on it and the input methods check it, so nothing reaches the
	 * state before its first update.
	 */
	protected volatile boolean	ready					= false;

	private PaintFlagsDrawFilter	drawFilter			= new PaintFlagsDrawFilter(0,
																	Paint.ANTI_ALIAS_FLAG
																			| Paint.FILTER_BITMAP_FLAG);

	public GameRenderer(SurfaceHolder surfaceHolder, GameState gameState)
	{
		this.surfaceHolder = surfaceHolder;
		this.gameState = gameState;
	}

	public final void refreshState()
	{
		ready = false;

		this.gameState.onUpdate();

		ready = true;
	}

	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		long current = System.currentTimeMillis();

		// Spins until surfaceChanged has called refreshState on the UI thread; volatile makes that
		// write visible here.
		while (!ready)
		{
		}

		// running starts false, so resume must have set it by this check or the thread ends
		// without drawing.
		while (running)
		{
			long now;
			// busy-wait until 40 ms have passed since the last frame
			for (now = current; now < current + 40; now = System.currentTimeMillis())
			{
			}

			synchronized (surfaceHolder)
			{
				this.gameState.checkState();

				// lock the canvas
				Canvas canvas = null;

				try
				{
					canvas = surfaceHolder.lockCanvas();
					if (canvas != null)
					{
						canvas.setDrawFilter(drawFilter);
						this.gameState.draw(canvas);

						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.exit(0);
				}
				// The next 40 ms window starts when the wait ended, not when drawing finished.
				current = now;
			}
		}
	}

	public final void stop()
	{
		running = false;
	}

	public final void pause()
	{
		gameState.pause();
	}

	public final void resume()
	{
		running = true;
	}

	public final boolean handleTouch(MotionEvent event)
	{
		if (ready)
		{
			gameState.onTouch(event);
		}

		return true;
	}

	public final void advanceState()
	{
		if (ready)
		{
			gameState.advance();
		}
	}
}
