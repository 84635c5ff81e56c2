/*
 * Owns a GameRenderer and the thread that runs it. createRenderer must be called before the
 * surface exists: surfaceCreated starts the render thread, surfaceChanged runs the first state
 * update once, and surfaceDestroyed or stopRendering clear running and join the thread. Touches
 * and back-key presses pass through to the renderer.
 */
package com.solbelor.age.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solbelor.age.framework.GameRenderer;
import com.solbelor.age.framework.state.GameState;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	protected SurfaceHolder	holder;
	protected GameRenderer	renderer;

	protected Thread		thread;

	/**
	 * Limits surfaceChanged to one first update, since later size or format changes call it again.
	 */
	protected boolean		initialized	= false;

	public GameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.setKeepScreenOn(true);

		holder = getHolder();
		holder.addCallback(this);

		setFocusable(true);
		setKeepScreenOn(true);
	}

	public final void createRenderer(GameState gameState)
	{
		renderer = new GameRenderer(holder, gameState);
	}

	public final GameRenderer getRenderer()
	{
		return renderer;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int format, int width,
			int height)
	{
		if (!this.initialized)
		{
			this.renderer.refreshState();
			initialized = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A new thread is made only when none is alive, because a Thread object cannot be started
		// twice.
		if (thread == null || !thread.isAlive())
		{
			thread = new Thread(renderer);

			thread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		boolean retry = true;

		this.renderer.stop();

		while (retry)
		{
			try
			{
				this.thread.join();
				retry = false;
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return renderer.handleTouch(event);
	}

	public final void advanceState()
	{
		renderer.advanceState();
	}

	public final void stopRendering()
	{
		boolean retry = true;

		renderer.stop();

		while (retry)
		{
			try
			{
				if (thread != null)
				{
					thread.join();
				}
				retry = false;
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
	}
}
