// Stand-in for the AdMob SDK's AdView, which can't be had here: a plain, empty View. The game
// only shows and hides it.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the AdMob SDK view, which fetches and displays ads, this one never requests or draws any.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
