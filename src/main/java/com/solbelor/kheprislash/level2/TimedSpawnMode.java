/*
 * A 20-second level that launches missiles from a fixed pool of 10 across the screen and counts
 * each one the player touches. draw counts down the timer, tries a spawn from the pool in
 * round-robin order at a rate that rises as time runs low, and draws every missile. onTouch hands
 * the event to every missile and adds one hit per missile that reports a touch. When time runs
 * out, the round is scored at 100 points per hit and finished like the other timed mode.
 */
package com.solbelor.kheprislash.level2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.entity.Missile;
import com.solbelor.slash.R;

public final class TimedSpawnMode extends GameMode
{
	/**
	 * The enemies array is sized from this value at construction, and spawnIndex wraps modulo it.
	 */
	private static int poolSize = 10;
	private Missile enemies[] = new Missile[poolSize];
	/**
	 * The next pool slot to use; when that slot's missile is still active, the try is skipped
	 * rather than moved to another slot, so the order stays round-robin.
	 */
	private int spawnIndex;
	private long remainingMs;
	private long lastTime;
	private int hits;
	private boolean finished;
	private boolean started;
	/**
	 * Counts running frames; a spawn is tried when its value before the increment is a multiple of
	 * interval.
	 */
	private int tick;
	private int interval;
	
	@Override
	public final void reset()
	{
		super.reset();
		
		remainingMs = 20000;
		lastTime = System.currentTimeMillis();
		
		finished = false;
		started = false;
		hits = 0;
		
		// Needs every pool slot filled, which the constructor does; the constructor does not call
		// reset itself.
		for(int i = 0; i < poolSize; i++)
		{
			enemies[i].reset();
		}
		spawnIndex = 0;
		
		tick = 0;
		interval = 10;
	}

	@Override
	public final void loadBitmap(Context context)
	{
		instructionBitmap = BitmapUtils.getScaledBitmap(instructionBitmap, R.drawable.instruction_kh, context.getResources(), BitmapCache.scaleX, BitmapCache.scaleY);
	}
	
	@Override
	public final void recycle()
	{
		BitmapUtils.recycle(instructionBitmap);
		instructionBitmap = null;
	}

	public TimedSpawnMode(Context context, int id)
	{
		super(context, id);

		for (int i = 0; i < poolSize; i++)
		{
			enemies[i] = new Missile();
		}
	}

	@Override
	public final void draw(Canvas canvas)
	{
		if (!finished && started && !BitmapCache.frozen)
		{
			remainingMs -= System.currentTimeMillis() - lastTime;

			if (remainingMs < 0)
			{
				finished = true;
				score = hits * 100;
				if (score > bestScore)
				{
					bestScore = score;
				}
				percent = score / 100;
				if (percent > 100)
				{
					percent = 100;
				}
				if (percent > bestComplete)
				{
					bestComplete = percent;
				}
				
				LevelManager.unlockNextLevel();
				AchievementManager.update(LevelManager.getUnlockedCount(), LevelManager.getPerfectCount(), 0, hits);
				
				AchievementManager.update(LevelManager.getUnlockedCount(), LevelManager.getPerfectCount(), 0, hits);
				AchievementManager.update(LevelManager.getUnlockedCount(), LevelManager.getPerfectCount(), 0, hits);
				
				AchievementManager.update(LevelManager.getUnlockedCount(), LevelManager.getPerfectCount(), 0, hits);

				remainingMs = 0;
			}
			
			//spawn
			if(remainingMs > 15000)
				interval = 10;
			else if(remainingMs > 10000)
				interval = 8;
			else if(remainingMs > 5000)
				interval = 6;
			else
				interval = 4;
			
			// The interval is 10, 8, 6 or 4 frames as remainingMs passes 15000, 10000 and 5000.
			// tick keeps counting across a change, so if the switch to 8 happens at tick 30, the
			// next try is at tick 32.
			if(tick++ % interval == 0 && !enemies[spawnIndex].isActive())
			{
				// A random y from 0 up to screenHeight minus 150 scaled pixels; a height of 800
				// with scaleY 1 gives 0 to 650.
				float y = (float) (Math.random() * (BitmapCache.screenHeight - 150 * BitmapCache.scaleY));
				boolean bubbled = false;
				// Level index 47 never launches bubbled missiles; elsewhere, one launch in five
				// is bubbled on average.
				if(LevelManager.getCurrentIndex() == 47)
				{
					// Every launch starts 100 scaled pixels left of the screen and ends at the
					// right edge at the same y; only bubbled differs between the branches.
					enemies[spawnIndex].launch(- 100 * BitmapCache.scaleX, y, BitmapCache.screenWidth, y, bubbled);
				}
				else
				{
					if(Math.random() < 0.2)
					{
						bubbled = true;
						enemies[spawnIndex].launch(- 100 * BitmapCache.scaleX, y, BitmapCache.screenWidth, y, bubbled);
					}
					else
					{
						enemies[spawnIndex].launch(- 100 * BitmapCache.scaleX, y, BitmapCache.screenWidth, y, bubbled);
					}
				}
				// Advances only after a launch, wrapping from 9 back to 0.
				spawnIndex = (spawnIndex + 1) % poolSize;
			}
		}

		lastTime = System.currentTimeMillis();

		super.draw(canvas);

		for (int i = 0; i < poolSize; i++)
		{
			enemies[i].draw(canvas);
		}

	}

	public final boolean isFinished()
	{
		return finished;
	}

	public final void onTouch(MotionEvent event)
	{
		// Every missile sees the event, so one touch can add several hits.
		for(int i = 0; i < poolSize; i++)
		{
			if(enemies[i].onTouch(event))
			{
				hits ++;
			}
		}
	}

	public final void startTimer()
	{
		this.started = true;
	}

	public final int getHits()
	{
		return hits;
	}

	public final long getRemainingTime()
	{
		return this.remainingMs;
	}
}
