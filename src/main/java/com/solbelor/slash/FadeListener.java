/*
 * Reacts only to the end of the splash fade; the start and repeat callbacks do nothing.
 */
package com.solbelor.slash;

import android.content.Intent;
import android.view.animation.Animation;

import com.solbelor.kheprislash.LoadingActivity;

/**
 * At the end of the splash fade, opens the loading screen and closes the splash.
 */
final class FadeListener implements Animation.AnimationListener {
	final FirstPage page;

	FadeListener(FirstPage page) {
		this.page = page;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The loading screen is started before the splash finishes, and the finished splash leaves
		// the back stack, so Back does not return to it.
		page.startActivity(new Intent(page, LoadingActivity.class));
		page.finish();
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
