/*
 * Opens an outside store or web page from the More button. After the click sound it builds a VIEW
 * intent and starts it from the scene's activity. The URI is a market search when
 * CommonUtil.isInChina is true, and a web page otherwise.
 */
package com.solbelor.kheprislash.scene;

import android.content.Intent;
import android.net.Uri;

import com.solbelor.util.CommonUtil;
import com.solbelor.kheprislash.audio.SoundPlayer;
import com.solbelor.kheprislash.widget.ClickHandler;

/**
 * More button handler, attached only when BitmapCache.lowMemory is false.
 */
final class MarketCallback extends ClickHandler {
	final GameScene scene;

	MarketCallback(final GameScene gameScene) {
		scene = gameScene;
	}

	@Override
	public final void run() {
		SoundPlayer.playClick();
		final Uri uri = CommonUtil.isInChina ? Uri
				.parse("market://search?q=pub:\"Example Studio\"") : Uri
				.parse("http://games.example/product.html");
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		scene.activity.startActivity(intent);
	}
}
