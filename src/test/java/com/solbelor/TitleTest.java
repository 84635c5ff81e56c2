/*
 * Exercises the title screen's buttons and what they open: the achievement list and its popup,
 * audio toggling and volume keys, the set buttons' dialogs, the store and share intents, and the
 * ad strip. Taps are given as screen coordinates. Each activity a tap starts is read from the
 * recorded intent and, where needed, built with Robolectric from that same intent.
 */
package com.solbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbelor.kheprislash.AchievementActivity;
import com.solbelor.kheprislash.GameActivity;
import com.solbelor.kheprislash.LoadingActivity;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.achievement.Achievement;
import com.solbelor.kheprislash.achievement.AchievementManager;
import com.solbelor.kheprislash.achievement.AchievementPopup;
import com.solbelor.kheprislash.audio.MusicPlayer;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.level.GameFlow;
import com.solbelor.kheprislash.level2.LevelManager;
import com.solbelor.slash.R;
import com.solbelor.util.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	/**
	 * The tap at (395, 627) must start AchievementActivity, which is then built and set up from
	 * that intent.
	 */
	private static AchievementActivity openRewards(GameActivity game) {
		AppDriver.tap(game, 395, 627);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(AchievementActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
	}

	/**
	 * Builds the row view for `position` with no view to reuse, and returns the text of its child
	 * with the given id.
	 */
	private static String row(AchievementActivity list, int position, int id) {
		ListView view = list.getListView();
		View row = view.getAdapter().getView(position, null, view);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rewardsListsTheFourteenAchievements() throws Exception {
		AchievementActivity list = openRewards(AppDriver.start());
		assertEquals(14, list.getListAdapter().getCount());
		assertEquals("Apprentice", row(list, 0, R.id.title));
		assertEquals("Pass 16 levels", row(list, 0, R.id.desc));
		assertEquals("Tap 100 khepri in a bonus level", row(list, 13, R.id.desc));
		// Item 10 is not achieved on a fresh start; the next test earns it.
		assertFalse(((Achievement) list.getListAdapter().getItem(10)).achieved);
	}

	@Test
	public void achievementEarnedInPlayPopsUpIsSavedAndListedAsEarned() throws Exception {
		// Index 47, reached after five page turns, is the khepri tap level. At least 20 taps there
		// must raise the achievement popup.
		AppDriver.unlock(48);
		GameActivity game = AppDriver.start();
		AppDriver.stageSelect(game, 1);
		for (int i = 0; i < 5; i++) {
			AppDriver.nextPage(game);
		}
		assertTrue(AppDriver.playSlot(game, 7));
		AppDriver.tap(game, 240, 400);
		assertTrue(PlayTest.tapKhepri(game, 1000) >= 20);
		assertTrue((Boolean) ReflectionHelpers.getStaticField(AchievementPopup.class, "visible"));
		AppDriver.until(game, 9, 400);
		// slash_khepri_kill holds an offset from achievement 10, so a value of 0 means item 10.
		// The popup text must be that achievement's title, and a new start must list item 10 as
		// earned.
		int earned = PrefsStore.getInt(game, "slash_khepri_kill", -1);
		assertTrue(earned >= 0);
		assertEquals(((Achievement) AchievementManager.getAllAchievements().get(10 + earned)).title,
				ReflectionHelpers.getStaticField(AchievementPopup.class, "text"));

		AchievementActivity list = openRewards(AppDriver.start());
		assertTrue(((Achievement) list.getListAdapter().getItem(10)).achieved);
	}

	@Test
	public void musicButtonTogglesMusicAndSoundAndVolumeKeysRefresh() throws Exception {
		GameActivity game = AppDriver.start();
		// The player is read once and kept, so the later asserts follow this same MediaPlayer
		// through the toggles and the rebuild.
		MediaPlayer player = ReflectionHelpers.getStaticField(MusicPlayer.class, "player");
		assertTrue(player.isPlaying());
		// The tap at (240, 790) turns sound and music off together. A pause and resume keep the
		// music stopped, and a second tap turns both back on and plays the click.
		AppDriver.tap(game, 240, 790);
		assertFalse(SoundPlayer.enabled);
		assertFalse(player.isPlaying());
		ReflectionHelpers.callInstanceMethod(game, "onPause");
		game.onResume();
		assertFalse(player.isPlaying());
		AppDriver.tap(game, 240, 790);
		assertTrue(SoundPlayer.enabled);
		assertTrue(player.isPlaying());
		assertTrue(AppDriver.played(R.raw.click));

		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		// With the music stream set to 3, a volume-up key leaves SoundPlayer.volume equal to the
		// stream's value, 3.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(3, ((Number) ReflectionHelpers.getStaticField(SoundPlayer.class, "volume")).intValue());
		// the game screen made again starts its music afresh and releases the old player
		AppDriver.game(game.getIntent());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void moreOpensTheStudioWebPage() throws Exception {
		GameActivity game = AppDriver.start();
		// The tap at (240, 710) opens the web page by default; under the zh-rCN qualifiers, the
		// same tap opens a market search.
		AppDriver.tap(game, 240, 710);
		assertEquals("http://games.example/product.html",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	@Config(qualifiers = "+zh-rCN")
	public void moreOpensTheMarketSearchInChina() throws Exception {
		GameActivity game = AppDriver.start();
		AppDriver.tap(game, 240, 710);
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("market://search"));
	}

	@Test
	public void setTwoAsksToFinishSetOneAndSetThreeWaitsForLevel96() throws Exception {
		GameActivity game = AppDriver.start();
		// The tap at (240, 305) leads to state 3 within 100 frames. There, (240, 374) asks the
		// player to finish set one first, and its OK only closes the dialog.
		AppDriver.tap(game, 240, 305);
		AppDriver.until(game, 3, 100);
		AppDriver.tap(game, 240, 374);
		AppDriver.idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.NeedFinisheSetOneTitle), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertFalse(dialog.isShowing());
		assertEquals(3, GameFlow.currentState());
		// Without level 96 unlocked, the tap at (240, 581) starts nothing. Once it is unlocked,
		// the tap starts a chooser wrapping ACTION_SEND with the store link in its text.
		AppDriver.tap(game, 240, 581);
		AppDriver.idle(0);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void setThreeSharesOnceLevel96IsOpen() throws Exception {
		AppDriver.unlock(96);
		GameActivity game = AppDriver.start();
		AppDriver.tap(game, 240, 305);
		AppDriver.until(game, 3, 100);
		AppDriver.tap(game, 240, 581);
		AppDriver.idle(0);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.solbelor.slash"));
	}

	@Test
	public void newVersionDialogOpensTheStorePageOrCloses() throws Exception {
		GameActivity game = AppDriver.start();
		// The positive button opens the store page. The negative button closes the dialog and
		// starts nothing.
		game.requestNewVersionDialog();
		AppDriver.idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle(0);
		assertEquals("market://details?id=com.solbelor.slash",
				shadowOf(game).getNextStartedActivity().getDataString());
		game.requestNewVersionDialog();
		AppDriver.idle(0);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.idle(0);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void adStripHidesWhilePlayingAndShowsOnThePausePanel() throws Exception {
		GameActivity game = AppDriver.start();
		View ad = game.findViewById(R.id.ad);
		// The ad view shows on the title screen, is gone once a level is playing, and shows again
		// after back.
		assertEquals(View.VISIBLE, ad.getVisibility());
		AppDriver.stageSelect(game, 1);
		assertTrue(AppDriver.playSlot(game, 0));
		assertEquals(View.GONE, ad.getVisibility());
		AppDriver.back(game);
		AppDriver.idle(0);
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void lowMemoryPhoneGetsNoRewardsGameBoxOrMore() throws Exception {
		Intent next = AppDriver.fade(AppDriver.launch());
		// The loading screen is given 10, and the flag is set before the game screen is made from
		// the intent loading started.
		LoadingActivity loading = AppDriver.load(next, 10);
		// what the memory probe decides on a phone under 230 MB
		BitmapCache.lowMemory = true;
		try {
			GameActivity game = AppDriver.game(shadowOf(loading).getNextStartedActivity());
			// None of the rewards, game box or more taps starts an activity, and the state stays
			// at 1.
			AppDriver.tap(game, 395, 627);
			AppDriver.tap(game, 85, 627);
			AppDriver.tap(game, 240, 710);
			assertNull(shadowOf(game).getNextStartedActivity());
			assertEquals(1, GameFlow.currentState());
		} finally {
			// The flag is static, so it is reset whatever the outcome.
			BitmapCache.lowMemory = false;
		}
	}
}
