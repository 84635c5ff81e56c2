package com.solbelor.age.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solbelor.age.bitmap.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays frame sequences registered by id. Each draw call shows one entry of the expanded
 * frame-index list and advances the cursor, so timing is counted in draw calls.
 */
public class AnimationPlayer {
	// AnimationPlayer functions into both repeat and play once modes

	protected FrameSequence sequence;
	protected FrameSequence savedSequence;

	protected int repeat = 1;
	protected int currentId = 0;
	protected int savedId = 0;

	protected int frameCount = 0;

	/**
	 * Both maps use the same sequence id, and addSequence always stores a sequence and its index
	 * list together.
	 */
	protected HashMap sequences = new HashMap();
	protected HashMap frameIndexes = new HashMap();
	protected ArrayList frameList = new ArrayList();
	protected ArrayList savedFrameList = new ArrayList();

	protected int frameWidth = -1;
	protected int frameHeight = -1;

	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	protected int frameCursor = 0;

	protected Rect bounds = new Rect();
	// the offset of the sequence whose frames bounds holds now
	private int appliedOffsetX = 0;
	private int appliedOffsetY = 0;
	private Paint paint = new Paint();

	public AnimationPlayer() {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	public final Rect getBounds() {
		return bounds;
	}

	public void draw(Canvas canvas) {
		if (sequence == null || sequence.frames == null
				|| sequence.frames.size() == 0) {
			return;
		}

		// play also locks this, so the sequence and frameList cannot be swapped between reading
		// the cursor and reading the frame.
		synchronized (this) {
			// frameList holds one entry per draw call. A frame with count 2 and repeat 1 appears
			// twice, so it stays on screen for two draws.
			// A cursor held past the end shows the last entry.
			int frameIndex = (Integer) frameList.get(Math.min(frameCursor, frameCount - 1));
			Frame frame;
			// An index past the sequence's frames draws nothing, but the cursor still advances.
			if (frameIndex <= sequence.frames.size() - 1) {
				frame = (Frame) sequence.frames.get(frameIndex);
				BitmapUtils.drawBitmap(canvas, frame.bitmap, bounds);
			}

			// update the cursor; it stops at the end, so a held sequence notifies once.
			// The listener fires before the end mode is applied.
			if (frameCursor < frameCount && ++frameCursor == frameCount) {
				// Play ends
				sequence.notifyListener();
				// End mode: 1 loops, 2 holds the last frame, 3 returns to the sequence saved by
				// playAndSave. Other values hold the last frame too.
				switch (sequence.delay) {
				case 1:
					// repeat
					frameCursor = 0;
					break;
				case 2:
					// play once,and hold last frame to draw,no updating frame
					// cursor;
					break;
				case 3:
					// play once and resume to a saved sequence
					frameCursor = 0;
					// The saved fields are set only by playAndSave, which must have run before a
					// mode 3 sequence ends.
					currentId = savedId;
					sequence = savedSequence;
					frameList = savedFrameList;
					sequence.prepare();
					frameCount = frameList.size();
					updateBounds();
					break;
				default:
					break;
				}
			}
		}
	}

	private void updateBounds() {
		// update bounds
		frameWidth = sequence.width;
		frameHeight = sequence.height;
		// the new sequence's offset replaces the one applied before
		bounds.left += sequence.offsetX - appliedOffsetX;
		bounds.top += sequence.offsetY - appliedOffsetY;
		appliedOffsetX = sequence.offsetX;
		appliedOffsetY = sequence.offsetY;
		bounds.right = bounds.left + frameWidth;
		bounds.bottom = bounds.top + frameHeight;
	}

	/**
	 * id must have been registered with addSequence, or sequence is null and prepare throws.
	 */
	public final synchronized void play(int id) {
		currentId = id;
		frameCursor = 0;

		sequence = (FrameSequence) sequences.get(id);
		frameList = (ArrayList) frameIndexes.get(id);

		sequence.prepare();
		frameCount = frameList.size();
		updateBounds();
	}

	public final void playAndSave(int id) {
		play(id);

		// Saved after play, so the saved fields hold the sequence just started.
		savedId = id;
		savedSequence = sequence;
		savedFrameList = frameList;
	}

	private void addFrameIndexes(int index, ArrayList frameIndexes, Frame frame) {
		// With repeat 1 and frame.count 2, each frame index is appended twice.
		for (int j = 0; j < frame.count * repeat; j++) {
			frameIndexes.add(index);
		}
	}

	public final void addSequence(int id, FrameSequence sequence) {
		// add Normal sequence
		sequence.width = (int) (sequence.width * scaleX);
		sequence.height = (int) (sequence.height * scaleY);
		sequence.offsetX = (int) (sequence.offsetX * scaleX);
		sequence.offsetY = (int) (sequence.offsetY * scaleX);
		sequences.put(id, sequence);

		int index = 0;
		ArrayList frameIndexes = new ArrayList();
		for (Frame frame : (ArrayList<Frame>) sequence.frames) {
			addFrameIndexes(index, frameIndexes, frame);
			index++;
		}
		this.frameIndexes.put(id, frameIndexes);
	}

	public final void setLeft(int left) {
		bounds.left = left;
		// right follows left to keep the frame width, which is -1 until a sequence is played.
		bounds.right = bounds.left + frameWidth;
	}

	public final void setTop(int top) {
		bounds.top = top;
		bounds.bottom = bounds.top + frameHeight;
	}

	public final int getLeft() {
		return bounds.left;
	}

	public final int getTop() {
		return bounds.top;
	}
}
