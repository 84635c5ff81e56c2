/*
 * Hosts the game. initGame wires up the native library, ads, the scene and renderer, music and
 * sound. The public show and hide methods then only post a numbered empty message to gameHandler.
 * GameMessageHandler turns each number into a UI action, so these methods can be called from
 * threads other than the UI thread. Rank results travel separately through rankHandler, which
 * getHandler exposes via HandlerProvider. The numbers sent here must match the switch in
 * GameMessageHandler.
 */
package com.solbelor.kheprislash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.KeyEvent;

import com.admob.android.ads.AdView;
import com.solbelor.ad.AdManager;
import com.solbelor.ad.UrlOpener;
import com.solbelor.age.framework.AbsGameActivity;
import com.solbelor.age.framework.view.GameView;
import com.solbelor.gamebox.HandlerProvider;
import com.solbelor.kheprislash.audio.MusicPlayer;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.kheprislash.scene.GameScene;
import com.solbelor.slash.R;
import com.solbelor.util.CommonUtil;
import com.tapjoy.TapjoyConnect;

public class GameActivity extends AbsGameActivity implements HandlerProvider {
	AdView adView;
	ProgressDialog progressDialog;
	/**
	 * It is created during construction, so it binds to the main thread's looper and its messages
	 * run on the UI thread.
	 */
	protected Handler gameHandler = new GameMessageHandler(this);
	private Handler rankHandler = new RankMessageHandler(this);

	// native library that receives this activity through jniPassHander
	static {
		System.loadLibrary("feelingtouchqieqie");
	}

	private native void jniPassHander(Activity activity);

	@Override
	protected final void initGame() {
		jniPassHander(this);
		setContentView(R.layout.game_view);
		AdManager.showMessage(this);
		AdManager.init(this);
		AdManager.loadAds(this);
		CommonUtil.init(this);
		// gameView and gameState are inherited from AbsGameActivity, and the scene must exist
		// before createRenderer receives it.
		gameView = (GameView) findViewById(R.id.game_view);
		gameState = new GameScene(this);
		gameView.createRenderer(gameState);
		adView = (AdView) findViewById(R.id.ad);
		MusicPlayer.createPlayer(this);
		SoundPlayer.init(this);
		showAd();
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(),
				"YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY");
		// It must exist before messages 3 and 4 are handled, because GameMessageHandler calls show
		// and dismiss on it without a null check.
		progressDialog = new ProgressDialog(this);
		// The new-version dialog appears at startup only when BitmapCache.initialized is already
		// true at this point.
		if (BitmapCache.initialized) {
			showNewVersionDialog();
		}

	}

	final void showNewVersionDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(this.getString(R.string.NewVersionTitle))
				.setMessage(R.string.NewVersionMessage)
				.setPositiveButton(R.string.NewVersionOK, new NewVersionConfirmListener(this));

		builder.setNegativeButton(R.string.NewVersionNO,
				new NewVersionCancelListener(this));
		builder.show();
	}

	public final void requestNewVersionDialog() {
		// Message 9 makes GameMessageHandler call showNewVersionDialog on the UI thread.
		gameHandler.sendEmptyMessage(9);
	}

	public final void showMoreLevelDialog() {
		gameHandler.sendEmptyMessage(6);
	}

	public final void showPassSetDialog() {
		gameHandler.sendEmptyMessage(7);
	}

	public final void showNeedFinishDialog() {
		gameHandler.sendEmptyMessage(8);
	}

	public final void showShareDialog() {
		gameHandler.sendEmptyMessage(11);
	}

	// this game's page in the store, with the web page as fallback
	final void openStorePage() {
		UrlOpener.openUrl(this, "market://details?id=" + getPackageName(), webStoreLink());
	}

	/**
	 * The share text built for message 11 in GameMessageHandler also uses this link.
	 */
	final String webStoreLink() {
		return "http://market.android.com/details?id=" + getPackageName();
	}

	public final void showLowMemoryToast() {
		gameHandler.sendEmptyMessage(5);
	}

	public final void showProgress() {
		gameHandler.sendEmptyMessage(3);
	}

	public final void hideProgress() {
		gameHandler.sendEmptyMessage(4);
	}

	public final void showBanner() {
		gameHandler.sendEmptyMessage(10);
	}

	/**
	 * Both ad methods do nothing when CommonUtil.shouldShowAds() is false, which leaves the ad
	 * view as it is.
	 */
	public final void hideAd() {
		if (CommonUtil.shouldShowAds())
			gameHandler.sendEmptyMessage(1);
	}

	public final void showAd() {
		if (CommonUtil.shouldShowAds())
			gameHandler.sendEmptyMessage(2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume-key presses refresh SoundPlayer's volume, and the key is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			SoundPlayer.refreshVolume(getApplicationContext());
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MusicPlayer.resumeMusic();
	}

	@Override
	public final Handler getHandler() {
		return rankHandler;
	}
}
