/*
 * Groups the four sections of a points-history response: the multiplier, click activities,
 * completed rewards and pending rewards. Gson maps each one from its own JSON key into a separate
 * model object. Unlike the paged Data classes, each section here is a single object rather than a
 * list. Any section missing from the JSON stays null, so readers must check each getter's result.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("multiplier")
    @Expose
    private Multiplier multiplier;
    @SerializedName("clicksActivities")
    @Expose
    private ClicksActivities clicksActivities;
    @SerializedName("completedRewards")
    @Expose
    private CompletedRewards completedRewards;
    @SerializedName("pendingRewards")
    @Expose
    private PendingRewards pendingRewards;

    public Multiplier getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Multiplier multiplier) {
        this.multiplier = multiplier;
    }

    public ClicksActivities getClicksActivities() {
        return clicksActivities;
    }

    public void setClicksActivities(ClicksActivities clicksActivities) {
        this.clicksActivities = clicksActivities;
    }

    public CompletedRewards getCompletedRewards() {
        return completedRewards;
    }

    public void setCompletedRewards(CompletedRewards completedRewards) {
        this.completedRewards = completedRewards;
    }

    public PendingRewards getPendingRewards() {
        return pendingRewards;
    }

    public void setPendingRewards(PendingRewards pendingRewards) {
        this.pendingRewards = pendingRewards;
    }

}
