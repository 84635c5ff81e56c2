/*
 * Holds the ad state that AdLoadTask reads, and starts that task at the end of its constructor,
 * after portrait and prefs are set.
 */
package com.solbelor.kheprislash.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbelor.service.score.model.AdImages;

public final class AdManager {
    AdImages info;
    boolean portrait;
    SharedPreferences prefs;
    private Context context;
    
    public AdManager(Context c){
        context = c;
        portrait = true;
        prefs = context.getSharedPreferences("game_ad_version_preference",Context.MODE_PRIVATE);
        new AdLoadTask(this).execute();
    }
}
