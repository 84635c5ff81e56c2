package com.solbelor.kheprislash.widget;

/**
 * Button handler; subclasses implement the response to a click.
 */
public abstract class ClickHandler {
	/**
	 * Called on release after an accepted press.
	 */
	public abstract void run();
}
