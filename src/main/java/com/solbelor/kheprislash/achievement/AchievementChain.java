/*
 * Tracks one ordered series of achievements, and only the entry at index is ever tested. The
 * constructor turns a stored position into the next index, and add marks the entries before that
 * index as already reached. update then feeds progress to the current entry, tells the listener,
 * and queues the new position for saving.
 */
package com.solbelor.kheprislash.achievement;

import java.util.ArrayList;

public final class AchievementChain {
    private String                          key;
    private int                             index;
    public boolean                          finished;
    private ArrayList<Achievement>          achievements;    
    private AchievementListener             listener;
    
    public AchievementChain(final int index, final String key) {
        this.finished= false;
        this.achievements= new ArrayList<Achievement>();
        this.listener= null;
        
        // Stored values are the 0-based position of the last achievement reached, so -1 gives
        // index 0 and a stored 1 gives index 2.
        this.index= index + 1;
        this.key= key;
    }
    
    public final void setListener(final AchievementListener listener) {
        this.listener= listener;
    }
    
    public final void add(final Achievement a) {
        this.achievements.add(a);
                
        // After the add, the new entry sits at position size minus one. If that position is below
        // index, the entry was reached in an earlier session. With index 2, the first two entries
        // added are marked.
        if (this.achievements.size() <= this.index) {
            a.achieved= true;
        }
    }
    
    public final void update(final int progress) {
        // Finishing is noticed on the update after the last entry is reached, not on the update
        // that reaches it. completedCount then rises once for this chain.
        if (this.index == this.achievements.size() && !this.finished) {
            this.finished= true;
            AchievementManager.completedCount++;
            return;
        }
        
        if (this.finished) return;
        
        Achievement a= this.achievements.get(this.index);
        
        if (a instanceof CountAchievement) {
            CountAchievement ca= (CountAchievement)a;
            ca.progress= progress;
        }
        
        a.achieved= a.isAchieved();
        
        if (a.achieved) {
            // The queued value is the position just reached, and the constructor adds one to it on
            // the next load.
            AchievementManager.queuePendingValue(this.key, this.index);
            
            if (this.listener != null) {
                this.listener.onAchieved(a);
            }
            
            this.index= this.index + 1;
        }
    }
    
    public final ArrayList<Achievement> getAchievements() {
        return this.achievements;
    }
}
