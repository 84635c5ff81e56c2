/*
 * Runs the app against a separate services process that starts before each test and is destroyed
 * after it. Each test checks both what the app shows and what the services recorded. The recorded
 * JSON arrays (clicks, scores, installs, users) are read through AppDriver.servicesState. recorded
 * and toast poll because the results arrive off the test thread. The tests cover the splash ad,
 * score submission, the game box, the cross-promotion banner, notices, direct ScoreClient calls
 * and, last, the error paths with the process gone.
 */
package com.solbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbelor.ad.BannerDialog;
import com.solbelor.ad.MessageDialog;
import com.solbelor.gamebox.HighScore;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.service.exception.AdException;
import com.solbelor.service.score.ScoreClient;
import com.solbelor.service.score.model.GameInfo;
import com.solbelor.slash.FirstPage;
import com.solbelor.slash.R;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private Process services;

	@Before
	public void startServices() throws Exception {
		services = AppDriver.services();
	}

	@After
	public void stopServices() throws Exception {
		// waitFor ensures the process has exited before the next test starts its own.
		services.destroy();
		services.waitFor();
	}

	/**
	 * Polls every 50 ms, at most 100 times or about 5 seconds, until the array named kind holds
	 * atLeast entries, then returns it as it is. A short array is left for the caller's assert to
	 * catch.
	 */
	private static JSONArray recorded(String kind, int atLeast) throws Exception {
		for (int i = 0; i < 100 && AppDriver.servicesState().getJSONArray(kind).length() < atLeast; i++) {
			Thread.sleep(50);
		}
		return AppDriver.servicesState().getJSONArray(kind);
	}

	/**
	 * Polls up to `tries` times, sleeping 50 ms and idling between tries, until some toast has
	 * shown, then returns its text or null.
	 */
	private static String toast(int tries) throws Exception {
		for (int i = 0; i < tries && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			AppDriver.idle(0);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void splashGameAdIsDownloadedThenShownAndItsDownloadReported() throws Exception {
		// The image is deleted first so that the launch must download it; the same file is removed
		// again at the end.
		File image = new File("/sdcard/.gameAd/AD_PORTRAIT.jpg");
		image.delete();
		FirstPage page = AppDriver.launch();
		SharedPreferences prefs = page.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE);
		// Waits up to 10 seconds (200 polls of 50 ms) for the stored ad version to become 3. The
		// button stays hidden on this first launch and shows on the next one.
		for (int i = 0; i < 200 && prefs.getInt("game_ad_version", -1) != 3; i++) {
			Thread.sleep(50);
		}
		assertEquals(3, prefs.getInt("game_ad_version", -1));
		assertTrue(image.exists());
		assertEquals(View.GONE, page.findViewById(R.id.game_download).getVisibility());

		page = AppDriver.launch();
		View download = page.findViewById(R.id.game_download);
		assertEquals(View.VISIBLE, download.getVisibility());
		download.performClick();
		assertEquals("http://market.android.com/search?q=pname:com.example.sandrun",
				shadowOf(page).getNextStartedActivity().getDataString());
		// One click both sets game_ad_isclicked and reaches the services as a click on the
		// advertised package.
		assertTrue(prefs.getBoolean("game_ad_isclicked", false));
		assertEquals("com.example.sandrun", recorded("clicks", 1).getJSONObject(0).getString("toPackageName"));
		image.delete();
	}

	@Test
	public void submitToastsTheGlobalRankUnlessTheHighScoresShow() throws Exception {
		GameActivity game = AppDriver.wonLevelOne();
		// On the won result screen, the tap at (240, 740) submits the score. The toast carries the
		// global rank, and three scores end up recorded.
		AppDriver.tap(game, 240, 740);
		assertEquals("\nYour rank in global: 2", toast(100));
		assertEquals(3, recorded("scores", 3).length());

		// With a HighScore screen built, a second submit records a fourth score but adds no toast,
		// so the count stays at 1 after a 300 ms wait.
		HighScore scores = Robolectric.buildActivity(HighScore.class,
				new Intent().putExtra("package_name", game.getPackageName())).setup().get();
		AppDriver.tap(game, 240, 740);
		recorded("scores", 4);
		Thread.sleep(300);
		AppDriver.idle(0);
		assertEquals(1, ShadowToast.shownToastCount());
		scores.finish();
	}

	@Test
	public void gameBoxListsTheTopScoresOfThisGame() throws Exception {
		GameActivity game = AppDriver.start();
		// The tap at (85, 627) starts the game box with this package's name. Its list fills
		// asynchronously, so the test waits up to 5 seconds for two rows.
		AppDriver.tap(game, 85, 627);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.solbelor.slash", intent.getStringExtra("package_name"));
		HighScore scores = Robolectric.buildActivity(HighScore.class, intent).setup().get();
		ListView list = scores.getListView();
		for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
			Thread.sleep(50);
			AppDriver.idle(0);
		}
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1. ra  900000", list.getAdapter().getItem(0));
	}

	@Test
	public void crossPromotionBannerListsGamesNotInstalledAndReportsClicks() throws Exception {
		// An installed package is faked first, and start must report one install to the services.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.nileboat";
		shadowOf(AppDriver.context().getPackageManager()).installPackage(installed);
		GameActivity game = AppDriver.start();
		assertEquals(1, recorded("installs", 1).length());
		AppDriver.stageSelect(game, 1);
		assertTrue(AppDriver.playSlot(game, 0));
		// Waits up to 5 seconds for AdManager.ready before pressing back in play, which is what
		// raises the banner.
		for (int i = 0; i < 100 && !(Boolean) ReflectionHelpers.getStaticField(com.solbelor.ad.AdManager.class, "ready"); i++) {
			Thread.sleep(50);
			AppDriver.idle(0);
		}
		AppDriver.back(game);
		AppDriver.idle(0);
		BannerDialog banner = (BannerDialog) ShadowDialog.getLatestDialog();
		assertTrue(banner.isShowing());
		ListView list = (ListView) banner.findViewById(R.id.game_list);
		// Two games are listed. Row 1 is built fresh, and its download button opens the store page
		// and records a click.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Sun Disk", ((TextView) row.findViewById(R.id.game_name)).getText().toString());
		row.findViewById(R.id.download).performClick();
		assertEquals("market://details?id=com.example.sundisk", shadowOf(game).getNextStartedActivity().getDataString());
		// a row scrolled out and reused shows its new game
		row = list.getAdapter().getView(0, row, list);
		assertEquals("Sand Run", ((TextView) row.findViewById(R.id.game_name)).getText().toString());
		// Clicking a row itself also opens the store page and closes the banner. The clicks arrive
		// in order: Sun Disk, then Sand Run.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("market://details?id=com.example.sandrun", shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(banner.isShowing());
		JSONArray clicks = recorded("clicks", 2);
		assertEquals("com.example.sundisk", clicks.getJSONObject(0).getString("toPackageName"));
		assertEquals("com.example.sandrun", clicks.getJSONObject(1).getString("toPackageName"));
	}

	@Test
	public void noticeShowsOnceThenTheForcedUpgradeCannotBeDismissed() throws Exception {
		// The first start shows the New levels notice, which back closes. The second start shows
		// the upgrade, which back cannot close. Its OK starts the store page and then surfaces as
		// AppDriver.ExitException.
		AppDriver.start();
		MessageDialog notice = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("New levels", ((TextView) notice.findViewById(R.id.msg_title)).getText().toString());
		notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(notice.isShowing());

		GameActivity game = AppDriver.start();
		MessageDialog upgrade = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("Khepri Slash 2", ((TextView) upgrade.findViewById(R.id.msg_title)).getText().toString());
		upgrade.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(upgrade.isShowing());
		try {
			upgrade.findViewById(R.id.ok).performClick();
			fail("a forced upgrade leaves the app");
		} catch (AppDriver.ExitException expected) {
			assertEquals("market://details?id=com.solbelor.slash", shadowOf(game).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void scoreClientCallsWithoutAScreen() throws Exception {
		// ScoreClient is called directly on the test thread, with no activity. After one
		// click-count increase, Sand Run, the first of two games, shows a count of 1.
		ScoreClient.instance.createGameUser("tester", "Tester");
		assertEquals("tester", recorded("users", 1).getString(0));
		ScoreClient.instance.increaseClickCount("com.example.sandrun");
		List games = ScoreClient.instance.getGameList();
		assertEquals(2, games.size());
		GameInfo first = (GameInfo) games.get(0);
		assertEquals("Sand Run", first.labelName);
		assertEquals(1, first.clickCount);
	}

	@Test
	public void withTheServicesDownTheAppTakesItsErrorPaths() throws Exception {
		// The process is stopped before the app runs, so the submit must toast submit_failed and
		// getGameList must throw AdException.
		services.destroy();
		services.waitFor();
		GameActivity game = AppDriver.wonLevelOne();
		AppDriver.tap(game, 240, 740);
		assertEquals(game.getString(R.string.submit_failed), toast(100));
		try {
			ScoreClient.instance.getGameList();
			fail("no service, no list");
		} catch (AdException expected) {
		}
	}
}
