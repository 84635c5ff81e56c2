/*
 * Holds static settings shared by the whole process; the two size fields stay 0 until
 * AbsLoadingActivity.onCreate writes them.
 */
package com.solbelor.age.framework.config;

/**
 * Process-wide game settings. gameWidth and gameHeight hold the display size in pixels.
 */
public final class GameConfig {
	// read by AbsGameActivity only to initialise this class
	public static String value = GameConfig.class.getName();

	public static int gameWidth;
	public static int gameHeight;
}
