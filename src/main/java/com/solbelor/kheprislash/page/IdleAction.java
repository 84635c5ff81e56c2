/*
 * Tap action whose run does nothing; SlidingPanel starts with it.
 */
package com.solbelor.kheprislash.page;

final class IdleAction extends PageAction {
	final SlidingPanel owner;

	IdleAction(final SlidingPanel o) {
		owner = o;
	}

	@Override
	public final void run() {
	}
}
