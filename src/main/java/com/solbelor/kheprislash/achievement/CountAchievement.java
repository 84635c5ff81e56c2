/*
 * Achievement whose test passes once progress, set by AchievementChain.update, reaches or exceeds
 * target.
 */
package com.solbelor.kheprislash.achievement;

public final class CountAchievement extends Achievement {
    public int progress= 0;
    public int target= 0;
    
    @Override
    public final boolean isAchieved() {
        return this.progress >= this.target;
    }
}
