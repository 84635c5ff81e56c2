/*
 * Base class for a level that holds the current and best score and percent, the lock flag and the
 * instruction image. The constructor reads the best values and the lock flag from PrefsStore under
 * keys suffixed with the id, and save writes them back under the same keys. Level id 1 is never
 * read as locked. Subclasses override reset, loadBitmap, recycle and draw, whose base versions
 * only clear score and percent or do nothing.
 */
package com.solbelor.kheprislash.level2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solbelor.util.prefs.PrefsStore;

public class GameMode 
{
	protected int score;
	protected int percent;
	
	protected int bestScore;
	protected int bestComplete;
	
	private boolean locked;
	private int id;
	
	protected Bitmap instructionBitmap = null;
	
	protected void reset()
	{
		score = 0;
		percent = 0;
	}

	/**
	 * restart is final but calls the overridable reset, so each subclass's own state is cleared as
	 * well.
	 */
	public final void restart()
	{
		reset();
	}
	
	public final Bitmap getInstructionBitmap()
	{
		return instructionBitmap;
	}

	public void loadBitmap(Context context)
	{
		
	}
	
	public void recycle()
	{
		
	}
	
	public GameMode(Context context, int id)
	{
		this.id = id;
		bestComplete = PrefsStore.getInt(context, "SLASH_PREFERENCE_BEST_COMPLETE" + this.id);
		bestScore = PrefsStore.getInt(context, "SLASH_PREFERENCE_BEST_SCORE" + this.id);

		if (this.id == 1)
		{
			locked = false;
		} else
		{
			locked = PrefsStore.getBoolean(context, "SLASH_PREFERENCE_LOCK" + this.id);
		}
	}

	public void draw(Canvas canvas)
	{
		
	}
	
	// Stats 
	public float getBestComplete()
	{
		return bestComplete;
	}
	
	public float getPercent()
	{
		return percent;
	}
	
	public float getBestScore()
	{
		return bestScore;
	}
	
	public float getScore()
	{
		return score;
	}
	
	public final boolean isLocked()
	{
		return locked;
	}
	
	public final void unlock()
	{
		locked = false;
	}
	
	public final int getId()
	{
		return id;
	}
	
	/**
	 * Only the best values and the lock flag persist; score and percent start from zero on each
	 * reset.
	 */
	public final void save(Context context)
	{
		PrefsStore.putInt(context, "SLASH_PREFERENCE_BEST_COMPLETE" + id, bestComplete);
		PrefsStore.putInt(context, "SLASH_PREFERENCE_BEST_SCORE" + id, bestScore);
		PrefsStore.putBoolean(context, "SLASH_PREFERENCE_LOCK" + id, locked);
	}
}
