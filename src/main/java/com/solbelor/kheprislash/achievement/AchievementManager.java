/*
 * Keeps four static achievement chains, keyed 1 to 4, that init builds once from counts saved in
 * PrefsStore. The game passes its counters to update, and each chain tests its next target against
 * its own counter. When a target is met, the chain queues its new position here, and
 * flushPendingValues later writes those positions to preferences. init must run before update,
 * getAllAchievements or setListener, because before it the map holds no chains and groups.get
 * returns null.
 */
package com.solbelor.kheprislash.achievement;

import android.content.Context;

import com.solbelor.util.StringUtil;
import com.solbelor.util.prefs.PrefsStore;
import com.solbelor.kheprislash.cache.BitmapCache;
import com.solbelor.slash.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AchievementManager {
    public static boolean                           initialized;
    private static HashMap<Integer, AchievementChain> groups;
    /**
     * Maps a preference key to the position most recently reached. A second achievement in the
     * same chain replaces the earlier value before the flush.
     */
    private static HashMap<String, Integer> pendingValues;
    /**
     * Each of these four fields holds the saved position of the last achievement reached in one
     * chain, with -1 meaning none. The value is handed to that chain's constructor.
     */
    private static int                              passLevels;
    private static int                              fullCompleteLevels;
    private static int                              hotdogSlash;
    private static int                              khepriKill;
    /**
     * Raised by AchievementChain.update each time a chain finishes. It is never reset here.
     */
    public static int                               completedCount;
    
    static {
        AchievementManager.initialized= false;
        AchievementManager.groups= new HashMap<Integer, AchievementChain>();
        AchievementManager.pendingValues= new HashMap<String, Integer>();
        AchievementManager.passLevels= -1;
        AchievementManager.fullCompleteLevels= -1;
        AchievementManager.hotdogSlash= -1;
        AchievementManager.khepriKill= -1;
        AchievementManager.completedCount= 0;
    }
    
    public static final void init(final Context context) {
        // Later calls return at once, so the chains and their achieved flags are built only once
        // per process.
        if (AchievementManager.initialized)
            return;
                
        // These keys are also the chain keys that flushPendingValues writes back, so reading and
        // writing must use identical strings.
        AchievementManager.passLevels= PrefsStore.getInt(context, "slash_pass_levals", -1);
        AchievementManager.fullCompleteLevels= PrefsStore.getInt(context, "slash_full_complete_levals", -1);
        AchievementManager.hotdogSlash= PrefsStore.getInt(context, "slash_hotdog_slash", -1);
        AchievementManager.khepriKill= PrefsStore.getInt(context, "slash_khepri_kill", -1);
        
        // Example: a saved passLevels of 1 gives index 2, so the 16 and 32 targets are marked
        // achieved as they are added, and the next update tests 48.
        AchievementChain chain= new AchievementChain(AchievementManager.passLevels, "slash_pass_levals");
        chain.add(createPassAchievement(16, R.string.achi_title_pass_levals1, context));
        chain.add(createPassAchievement(32, R.string.achi_title_pass_levals2, context));
        chain.add(createPassAchievement(48, R.string.achi_title_pass_levals3, context));
        AchievementManager.groups.put(Integer.valueOf(1), chain);
        
        chain= new AchievementChain(AchievementManager.fullCompleteLevels, "slash_full_complete_levals");
        chain.add(createFullCompleteAchievement(8, R.string.achi_title_full_complete_levals1, context));
        chain.add(createFullCompleteAchievement(16, R.string.achi_title_full_complete_levals2, context));
        chain.add(createFullCompleteAchievement(24, R.string.achi_title_full_complete_levals3, context));
        AchievementManager.groups.put(Integer.valueOf(2), chain);
        
        chain= new AchievementChain(AchievementManager.hotdogSlash, "slash_hotdog_slash");
        chain.add(createHotdogAchievement(20, R.string.achi_title_hotdog_slash1, context));
        chain.add(createHotdogAchievement(50, R.string.achi_title_hotdog_slash2, context));
        chain.add(createHotdogAchievement(80, R.string.achi_title_hotdog_slash3, context));
        chain.add(createHotdogAchievement(100, R.string.achi_title_hotdog_slash4, context));
        AchievementManager.groups.put(Integer.valueOf(3), chain);
        
        chain= new AchievementChain(AchievementManager.khepriKill, "slash_khepri_kill");
        chain.add(createKhepriAchievement(20, R.string.achi_title_khepri_kill1, context));
        chain.add(createKhepriAchievement(50, R.string.achi_title_khepri_kill2, context));
        chain.add(createKhepriAchievement(80, R.string.achi_title_khepri_kill3, context));
        chain.add(createKhepriAchievement(100, R.string.achi_title_khepri_kill4, context));
        AchievementManager.groups.put(Integer.valueOf(4), chain);
        
        initialized= true;
    }
    
    /**
     * Sets the same listener on every chain present. Called before init, it finds no chains and
     * does nothing.
     */
    public static final void setListener(final AchievementListener listener) {
        Iterator<Integer> si= AchievementManager.groups.keySet().iterator();
        
        while (si.hasNext()) {
            final int key= si.next().intValue();
            AchievementManager.groups.get(key).setListener(listener);
        }
    }
    
    /**
     * The result is a new list in chain order 1 to 4, and within each chain in the order the
     * entries were added. The elements are the live Achievement objects, so their achieved flags
     * keep changing.
     */
    public static final ArrayList<Achievement> getAllAchievements() {
        ArrayList<Achievement> achievements= new ArrayList<Achievement>();
        
        achievements.addAll(AchievementManager.groups.get(1).getAchievements());
        achievements.addAll(AchievementManager.groups.get(2).getAchievements());
        achievements.addAll(AchievementManager.groups.get(3).getAchievements());
        achievements.addAll(AchievementManager.groups.get(4).getAchievements());
        
        return achievements;
    }
    
    /**
     * Skipped entirely while BitmapCache.lowMemory is true. Each argument feeds only its own
     * chain.
     */
    public static final void update(final int passLevels, final int fullCompleteLevels, final int hotdogSlash, final int khepriKill) {
        if (BitmapCache.lowMemory) return;
        
        // Each chain moves forward at most one achievement per call. With index 0 and passLevels
        // 40, only the 16 target is marked now, and the 32 target is tested on the next call.
        AchievementManager.groups.get(1).update(passLevels);
        AchievementManager.groups.get(2).update(fullCompleteLevels);
        AchievementManager.groups.get(3).update(hotdogSlash);
        AchievementManager.groups.get(4).update(khepriKill);
    }
    
    private static final Achievement createPassAchievement(final int target, final int title, final Context context) {
        return createCountAchievement(target, title, R.string.achi_title_pass_levals_desc, context);
    }
    
    private static final Achievement createFullCompleteAchievement(final int target, final int title, final Context context) {
        return createCountAchievement(target, title, R.string.achi_title_full_complete_levals_desc, context);
    }
    
    private static final Achievement createHotdogAchievement(final int target, final int title, final Context context) {
        return createCountAchievement(target, title, R.string.achi_title_hotdog_slash_desc, context);
    }
    
    private static final Achievement createKhepriAchievement(final int target, final int title, final Context context) {
        return createCountAchievement(target, title, R.string.achi_title_khepri_k_desc, context);
    }
    
    /**
     * The description format receives the target as its only argument, so each description can
     * show its own number.
     */
    private static final CountAchievement createCountAchievement(final int target, final int title, final int descFormat, final Context context) {
        CountAchievement ca= new CountAchievement();
        
        ca.target= target;
        ca.title= context.getString(title);
        
        final Object[] resArgs= new Object[1];
        resArgs[0]= Integer.valueOf(ca.target);
        ca.description= StringUtil.format(context.getString(descFormat), resArgs);
        
        return ca;
    }
    
    /**
     * Only records the value in memory. Nothing reaches storage until flushPendingValues runs.
     */
    public static final void queuePendingValue(final String key, final int value) {
        AchievementManager.pendingValues.put(key, Integer.valueOf(value));
    }
    
    public static final void flushPendingValues(final Context context) {
        if (AchievementManager.pendingValues.size() <= 0)
            return;
            
        // Clearing waits until after the loop, because removing keys from the map while its key
        // iterator is in use would break the iteration.
        Iterator<String> si= AchievementManager.pendingValues.keySet().iterator();
        
        while (si.hasNext()) {
            final String key= si.next();
            // Each saved int is the position reached, which init reads back on the next launch.
            PrefsStore.putInt(context, key, AchievementManager.pendingValues.get(key));
        }
        
        AchievementManager.pendingValues.clear();
    }
}
