/*
 * Holds the ordered frames of one animation with its size, offset, end mode and end listener; the
 * player scales size and offset when the sequence is added and reads the end mode from delay.
 */
package com.solbelor.age.animation;

import com.solbelor.age.animation.listener.AnimationListener;

import java.util.ArrayList;

public final class FrameSequence {
	public ArrayList frames = new ArrayList();

	public int offsetX = 0;
	public int offsetY = 0;
	public int width;
	public int height;

	public int delay;

	private AnimationListener listener;

	public FrameSequence(Frame[] frames, int delay, AnimationListener listener) {
		addFrames(frames);
		this.delay = delay;
		this.listener = listener;
		offsetX = 0;
		offsetY = 0;
		// Size comes from the first frame, so an empty array fails here.
		width = frames[0].bitmap.getWidth();
		height = frames[0].bitmap.getHeight();
	}

	public final void prepare() {
		// prepare play
	}

	public final void notifyListener() {
		if (listener != null) {
			listener.onSequenceEnd();
		}
	}

	private void addFrames(Frame[] frames) {
		for (Frame frame : frames) {
			this.frames.add(frame);
		}
	}
}
