/*
 * Background task that fetches ad info through ScoreClient and downloads the ad images when the
 * server version differs from the stored one. The image path depends only on orientation. The
 * version, market link and cleared clicked flag are saved only after every image has downloaded.
 */
package com.solbelor.kheprislash.ad;

import android.os.AsyncTask;

import com.solbelor.base.log.Logger;
import com.solbelor.service.score.ScoreClient;
import com.solbelor.util.Downloader;

import java.io.IOException;
import java.util.List;

final class AdLoadTask extends AsyncTask<Void, Integer, Integer> {
    
    /**
     * Reads info, portrait and prefs straight from this AdManager, which sets them before starting
     * the task.
     */
    final AdManager owner;
    
    AdLoadTask(AdManager a){
        owner = a;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            owner.info = ScoreClient.instance.loadAds(owner.portrait);
            // With no version stored the default -1 is used, so the first run downloads.
            if (owner.prefs.getInt("game_ad_version", -1) != owner.info.version) {                
                int icount = owner.info.numberOfImages;
                List<String> ilink = owner.info.imageLinks;
                for (int i = 0; i < icount; i++) {
                    String l = ilink.get(i);
                    String fdir = owner.portrait ? "/sdcard/.gameAd/AD_PORTRAIT.jpg"
                            : "/sdcard/.gameAd/AD_LANDSCAPE.jpg";
                    try {
                        Downloader.download(l, fdir);
                    } catch (IOException e) {
                        Logger.log(owner.getClass(), "Load Images " + fdir + " Exception");
                        e.printStackTrace();
                        // the version is not stored, so the next run downloads again
                        return null;
                    }
                }
                // Clearing the clicked flag lets AdBanner show the new banner again.
                owner.prefs.edit().putInt("game_ad_version", owner.info.version).commit();
                owner.prefs.edit().putString("game_ad_marketlink", owner.info.marketLink).commit();
                owner.prefs.edit().putBoolean("game_ad_isclicked", false).commit();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
