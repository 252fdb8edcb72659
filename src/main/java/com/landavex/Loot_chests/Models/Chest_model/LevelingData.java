/*
 * Carries the user's level progress: the current level, point thresholds for the current and next
 * level, points earned and left, the next level's reward, and whether a level-up is allowed.
 * Unlike the other models, its fields are primitives with explicit defaults, so a reader never
 * gets null and needs no unboxing checks.
 */
package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LevelingData {

    /**
     * Gson builds this class through its implicit no-arg constructor, so these initializers run
     * first. A key that is absent or null therefore keeps 0 or false rather than failing.
     */
    @SerializedName("currentLevel")
    @Expose
    private int currentLevel = 0;
    @SerializedName("currentLevelStartOn")
    @Expose
    private double currentLevelStartOn = 0;
    /**
     * Every numeric field except currentLevel is a double, so both whole and fractional JSON
     * numbers parse; currentLevel must be a whole number.
     */
    @SerializedName("nextLevel")
    @Expose
    private double nextLevel = 0;
    @SerializedName("nextLevelReward")
    @Expose
    private double nextLevelReward = 0;
    @SerializedName("nextLevelStartOn")
    @Expose
    private double nextLevelStartOn = 0;
    @SerializedName("pointsEarned")
    @Expose
    private double pointsEarned = 0;
    @SerializedName("pointsLeft")
    @Expose
    private double pointsLeft = 0;
    @SerializedName("isUserCanLevelUp")
    @Expose
    private boolean isUserCanLevelUp = false;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public double getCurrentLevelStartOn() {
        return currentLevelStartOn;
    }

    public void setCurrentLevelStartOn(double currentLevelStartOn) {
        this.currentLevelStartOn = currentLevelStartOn;
    }

    public double getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(double nextLevel) {
        this.nextLevel = nextLevel;
    }

    public double getNextLevelReward() {
        return nextLevelReward;
    }

    public void setNextLevelReward(double nextLevelReward) {
        this.nextLevelReward = nextLevelReward;
    }

    public double getNextLevelStartOn() {
        return nextLevelStartOn;
    }

    public void setNextLevelStartOn(double nextLevelStartOn) {
        this.nextLevelStartOn = nextLevelStartOn;
    }

    public double getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(double pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public double getPointsLeft() {
        return pointsLeft;
    }

    public void setPointsLeft(double pointsLeft) {
        this.pointsLeft = pointsLeft;
    }

    /**
     * Gson fills isUserCanLevelUp by field, so these accessor names do not change the JSON key.
     */
    public boolean isUserCanLevelUp() {
        return isUserCanLevelUp;
    }

    public void setUserCanLevelUp(boolean userCanLevelUp) {
        isUserCanLevelUp = userCanLevelUp;
    }
}
