/*
 * Holds one process-wide flag that HighScore sets in onResume and clears in onPause.
 */
package com.solbelor.gamebox;

public final class GameBox {
	/**
	 * True while the high-score screen is shown.
	 */
	public static boolean isShowing = false;
}
