/*
 * Starts the services process, brings the app to state 1 and runs two frames, then saves one more
 * frame as the title image and prints its path. The finally stops the services process even when
 * start fails.
 */
package com.solbelor;

import static org.junit.Assert.assertEquals;

import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.level.GameFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: from the launcher to the title screen, which it draws to
 * target/title.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Process services = AppDriver.services();
		GameActivity game;
		try {
			game = AppDriver.start();
			AppDriver.frames(game, 2);
		} finally {
			services.destroy();
		}
		assertEquals(1, GameFlow.currentState());
		System.out.println("Title screen drawn to " + AppDriver.save(AppDriver.frame(game), "title"));
	}
}
