/*
 * Holds an integer state that decides drawing and back-key handling: activate sets 1 so draw calls
 * onDraw, and advance steps the state on each back press.
 */
package com.solbelor.age.framework.state;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.framework.AbsGameActivity;

public abstract class GameState
{
	// current state code; only state 1 is drawn
	protected int				state	= 0;
	public AbsGameActivity	activity;

	public GameState(AbsGameActivity activity)
	{
		this.activity = activity;
	}

	public final void checkState()
	{
	}

	public final void draw(Canvas c)
	{
		switch (state)
		{
			case 1:
				onDraw(c);
				break;

			default:
				break;
		}
	}

	public final void activate()
	{
		state = 1;
	}

	public void pause()
	{
		state = 3;
	}

	public final boolean isPaused()
	{
		return state == 2;
	}

	/**
	 * Back press: from 1 the game exits, 2 goes to pause(), which sets 3, 3 goes to 2, and 4
	 * returns to 1.
	 */
	public void advance()
	{
		switch (state)
		{
			case 1:
				activity.exitGame();
				break;

			case 2:
				pause();
				break;

			case 3:
				state = 2;
				break;

			case 4:
				state = 1;

			default:
				break;
		}
	}

	public abstract void onTouch(MotionEvent event);

	public abstract void onDraw(Canvas c);

	public abstract void onUpdate();
}
