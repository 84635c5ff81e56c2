/*
 * Callback that AchievementChain.update calls with each achievement at the moment it becomes
 * achieved.
 */
package com.solbelor.kheprislash.achievement;

public interface AchievementListener {
    public abstract void onAchieved(Achievement achievement);
}
