/*
 * Panel that rises, falls and, if tapped, splits in two. Five frame sequences are registered as
 * ids 1 to 5, and the panel idles on 5. begin places and activates it, and draw then moves it each
 * frame and switches sequence: 5 to 1 near the top of the arc, 1 to 2 and 4 to 5 through
 * onSequenceEnd, and 2 to 4 once it is below 600*scaleY. A tap during 2 plays 3 and runs the
 * handler, and the next draw splits the panel into its two half bitmaps.
 */
package com.solbelor.kheprislash.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solbelor.age.animation.AnimationPlayer;
import com.solbelor.age.animation.Frame;
import com.solbelor.age.animation.FrameSequence;
import com.solbelor.age.animation.listener.AnimationListener;
import com.solbelor.age.bitmap.BitmapUtils;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.effect.SlashTrail;

public class SlidingPanel extends AnimationPlayer implements
		AnimationListener {
	private float scrollOffset;
	private Bitmap leftImage;
	private Bitmap rightImage;
	private float leftX;
	private float rightX;
	private float slideSpeed;
	private boolean sliding;
	private boolean active;
	private PageAction handler;
	private SlashTrail effect;
	private FrameSequence sectionOne = null;
	private FrameSequence sectionTwo = null;
	private FrameSequence sectionThree = null;
	private FrameSequence sectionFour = null;
	private FrameSequence sectionFive = null;

	public SlidingPanel(Frame[] sectionOneFrames, Frame[] sectionTwoFrames,
			Frame[] sectionThreeFrames, Frame[] sectionFourFrames,
			Frame[] sectionFiveFrames, Bitmap leftHalf, Bitmap rightHalf) {
		sectionOne = new FrameSequence(sectionOneFrames, 3, this);
		sectionTwo = new FrameSequence(sectionTwoFrames, 1, this);
		sectionThree = new FrameSequence(sectionThreeFrames, 3, this);
		sectionFour = new FrameSequence(sectionFourFrames, 3, this);
		sectionFive = new FrameSequence(sectionFiveFrames, 1, this);

		leftImage = leftHalf;
		rightImage = rightHalf;

		addSequence(1, sectionOne);
		addSequence(2, sectionTwo);
		addSequence(3, sectionThree);
		addSequence(4, sectionFour);
		addSequence(5, sectionFive);

		playAndSave(5);

		handler = new IdleAction(this);

		effect = new SlashTrail();
	}

	public final void reset() {
		active = false;
		scrollOffset = 0;
		sliding = false;
		playAndSave(5);

		effect.reset();

	}

	public final void begin(final int x, final int y) {
		if (active) {
			return;
		}

		active = true;
		// The panel starts moving up by 20*scaleY per frame, and draw adds 0.5 each frame, so with
		// scaleY = 1 the panel peaks after 40 frames and the step caps at +20 after 80 frames.
		scrollOffset = -20 * BitmapCache.scaleY;
		sliding = false;

		setLeft(x);
		setTop(y);

		playAndSave(5);
	}

	@Override
	public final void draw(final Canvas pCanvas) {
		if (!active) {
			return;
		}
		// After the split, the halves speed up by 10*scaleX each frame.
		if (sliding) {
			leftX -= slideSpeed;
			rightX += slideSpeed;
			slideSpeed += BitmapCache.scaleX * 10;

			// The panel resets only when both halves are fully off screen: the left half past its
			// own width and the right half past screenWidth.
			if (leftX < -leftImage.getWidth()
					&& rightX > BitmapCache.screenWidth) {
				reset();
			}
			BitmapUtils.drawBitmap(pCanvas, leftImage, leftX, getTop(), null);
			BitmapUtils.drawBitmap(pCanvas, rightImage, rightX, getTop(), null);

			effect.draw(pCanvas);
			return;
		}
		// While play is frozen, the position holds but the current frame still draws.
		if (!BitmapCache.frozen) {
			setTop((int) (getTop() + scrollOffset));
			scrollOffset = (scrollOffset + 0.5f > 20 * BitmapCache.scaleY) ? 20 * BitmapCache.scaleY
					: (scrollOffset + 0.5f);

			switch (currentId) {
			case 5:
				// With scaleY = 1 and a start of -20, this first holds on the 31st draw, when the
				// offset is -4.5.
				if (scrollOffset > -5 * BitmapCache.scaleY && scrollOffset < 0) {
					play(1);
				}
				break;

			case 2:
				if (getTop() > 600 * BitmapCache.scaleY) {
					play(4);
				}
				break;

			case 3:
				// The split is seeded at the panel's left edge, and the slash runs vertically
				// through its centre, reaching 100*scaleY beyond the top and the bottom.
				slideSpeed = 10 * BitmapCache.scaleX;
				sliding = true;
				leftX = getLeft();
				rightX = getLeft();
				effect.setQuad(getLeft() + frameWidth / 2,
						(int) (getTop() - 100 * BitmapCache.scaleY), getLeft()
								+ frameWidth / 2, getTop() + frameHeight + 100
								* BitmapCache.scaleY);
				break;

			}

			// An untapped panel resets once it falls past the bottom of the screen.
			if (getTop() > BitmapCache.screenHeight) {
				reset();
			}
		}

		super.draw(pCanvas);

	}

	public final void onTouch(final MotionEvent event) {
		if (currentId == 2 && event.getAction() == MotionEvent.ACTION_DOWN
				&& active) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();

			// Sequence 3 is played before the handler runs, so the next draw starts the split.
			if (getBounds().contains(x, y)) {
				playAndSave(3);
				handler.run();
			}
		}
	}

	protected final void setHandler(final PageAction pHandler) {
		this.handler = pHandler;
	}

	@Override
	public final void onSequenceEnd() {
		if (currentId == 1) {
			playAndSave(2);
		} else if (currentId == 4) {
			playAndSave(5);
		}
	}
}
