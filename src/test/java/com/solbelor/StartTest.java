/*
 * Checks the start-up path: reaching state 1 from the launcher, the splash page's link buttons and
 * its timed hand-off to LoadingActivity, and a loading screen that, given 11, shows a dialog and
 * exits.
 */
package com.solbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solbelor.kheprislash.LoadingActivity;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.slash.FirstPage;
import com.solbelor.slash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherReachesTitleScreen() throws Exception {
		AppDriver.start();
		assertEquals(1, GameFlow.currentState());
		// on this 480x854 screen images keep their size, and what scaling returned stays live
		assertFalse(BitmapCache.startBg.isRecycled());
	}

	@Test
	public void splashButtonsOpenTheirPagesAndTheFadeOpensLoading() {
		FirstPage page = AppDriver.launch();
		// Each link button starts a view of its site, and only the prefix of the data is checked.
		page.findViewById(R.id.facebook).performClick();
		assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("http://www.facebook.com/"));
		page.findViewById(R.id.twitter).performClick();
		assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("http://twitter.com/"));
		// Nothing has started after idling 1900 ms. After a further 4200 ms the loading screen has
		// been started and the splash page is finishing.
		AppDriver.idle(1900);
		assertNull(shadowOf(page).getNextStartedActivity());
		AppDriver.idle(4200);
		assertEquals(LoadingActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void newerDeviceGetsNotSupportedDialogAndExits() throws Exception {
		// Given 11, loading shows the VersionDialogTitle dialog and starts nothing, whereas
		// TitleTest's 10 goes on to the game screen. The dialog's OK ends in
		// AppDriver.ExitException with nothing loaded.
		LoadingActivity loading = AppDriver.load(AppDriver.fade(AppDriver.launch()), 11);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(loading.getString(R.string.VersionDialogTitle),
				shadowOf(dialog).getTitle().toString());
		assertNull(shadowOf(loading).getNextStartedActivity());
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AppDriver.idle(0);
			fail("the dialog's OK leaves the app");
		} catch (AppDriver.ExitException expected) {
			assertFalse(loading.isLoaded());
		}
	}
}
