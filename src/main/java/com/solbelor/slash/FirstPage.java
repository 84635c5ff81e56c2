/*
 * Shows a full-screen splash page. It loads the game ad banner and, unless game ads are disabled,
 * shows it with a download button. It schedules a fade of the image two seconds later and wires up
 * the social and download buttons. The listener classes read the banner, image and animation from
 * this activity's fields.
 */
package com.solbelor.slash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.solbelor.ad.AdManager;
import com.solbelor.kheprislash.ad.AdBanner;
import com.solbelor.util.CommonUtil;

public class FirstPage extends Activity {

	private Handler handler = new Handler();
	ImageView imageView;
	AlphaAnimation fadeAnimation;
	AdBanner gameAd;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Fullscreen without system info bar */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.first_page);

		AdManager.init(getApplicationContext());
		gameAd = new AdBanner(this);

		fadeAnimation = new AlphaAnimation(1, 0);
		fadeAnimation.setRepeatCount(0);
		fadeAnimation.setDuration(4000);

		Button download = (Button) findViewById(R.id.game_download);
		imageView = (ImageView) findViewById(R.id.first_page_image);
		if (CommonUtil.isGameAdDisabled()) {

		} else {
			// Without a banner, the download button keeps the visibility the layout gives it and
			// the image keeps its default background.
			if (gameAd.getBanner() != null) {
				download.setVisibility(View.VISIBLE);
				imageView.setBackgroundDrawable(gameAd.getBanner());
			}

		}

		handler.postDelayed(new PageStarter(this), 2000);

		fadeAnimation.setAnimationListener(new FadeListener(this));

		Button facebook = (Button) findViewById(R.id.facebook);
		facebook.setOnClickListener(new FacebookClickListener(this));
		Button twitter = (Button) findViewById(R.id.twitter);
		twitter.setOnClickListener(new TwitterClickListener(this));

		download.setOnClickListener(new DownloadClickListener(this));

	}
}
