package com.solbelor.kheprislash.page;

/**
 * Action run when a sliding panel is tapped.
 */
public abstract class PageAction {
	/**
	 * Called once for each accepted tap, right after the panel starts sequence 3.
	 */
	public abstract void run();
}
