package com.solbelor.kheprislash.widget;

/**
 * Button will show two status: state_normal status and state_press status, when
 * you click the button, it will be changed state_press from state_normal, so
 * ButtonClickHandler will represent the button's handler.
 */
final class ButtonClickHandler extends ClickHandler {
	final TouchButton owner;

	/**
	 * Default for every new TouchButton. run does nothing until setHandler replaces it.
	 */
	ButtonClickHandler(final TouchButton o) {
		owner = o;
	}

	@Override
	public final void run() {

	}
}
