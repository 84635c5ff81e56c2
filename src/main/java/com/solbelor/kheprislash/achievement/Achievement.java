/*
 * Base type for achievements: a title, a description, a completion test defined by each subclass,
 * and an achieved flag set while the game runs.
 */
package com.solbelor.kheprislash.achievement;

public abstract class Achievement {
    public String       title;
    public String       description;
    public abstract boolean isAchieved();
    
    // Runtime
    public boolean      achieved= false;
}
