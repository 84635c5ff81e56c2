/*
 * Click handler whose run does nothing; ButtonAssets uses it as the default.
 */
package com.solbelor.kheprislash.widget;

final class NoopClickHandler extends ClickHandler {
	@Override
	public final void run() {
	}
}
