/*
 * Runs the first page's image fade when the handler fires it.
 */
package com.solbelor.slash;

final class PageStarter implements Runnable {
	PageStarter(FirstPage page) {
		this.page = page;
	}

	public final void run() {
		this.page.imageView.startAnimation(this.page.fadeAnimation);
	}

	final FirstPage page;
}
