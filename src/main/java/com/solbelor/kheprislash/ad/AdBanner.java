/*
 * Provides the ad banner image saved by an earlier download and the market link stored with it.
 * Creating an AdBanner also creates an AdManager, which starts a new download in the background.
 * The banner is hidden once it has been clicked or when its link names this app's own package.
 */
package com.solbelor.kheprislash.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.solbelor.util.FileUtil;

import java.io.File;

public final class AdBanner {
    private Context context;
    private SharedPreferences prefs;
    private AdManager adManager;
    private Drawable banner = null;
    private boolean portrait;

    public AdBanner(Context c) {
        context = c;
        portrait = true;
        // The image is read only once, below. A file downloaded by this task later is used only by
        // a new AdBanner.
        adManager = new AdManager(context);
        prefs = context.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE);
        // A version above zero means a download finished and its version was stored.
        if (prefs.getInt("game_ad_version", -1) > 0) {
            // portrait is always true here, so only the portrait file is loaded.
            String filePath = portrait ? "/sdcard/.gameAd/AD_PORTRAIT.jpg" : "/sdcard/.gameAd/AD_LANDSCAPE.jpg";
            File bannerFile = new File(filePath);
            FileUtil.prepare(bannerFile);
            if (bannerFile.exists()) {
                banner = Drawable.createFromPath(filePath);
            }
        }
    }

    public final Drawable getBanner() {
        // Returns null when the clicked flag is set or when the stored link equals this app's
        // package name. Otherwise it returns the banner, which is itself null if no file loaded.
        if ((!prefs.getBoolean("game_ad_isclicked", false))
                && (!context.getPackageName().equals(prefs.getString("game_ad_marketlink", "")))) {
            return banner;
        } else {
            return null;
        }
    }

    public final String getMarketLink() {
        return prefs.getString("game_ad_marketlink", "");
    }
}
