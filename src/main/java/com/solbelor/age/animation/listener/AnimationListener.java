/*
 * Callback a sequence runs when its play reaches the last entry.
 */
package com.solbelor.age.animation.listener;

public interface AnimationListener {
	public void onSequenceEnd();
}
