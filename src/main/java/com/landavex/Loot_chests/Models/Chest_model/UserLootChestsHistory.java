/*
 * Holds one past chest reward as Gson reads it: a numeric reward type and value plus two display
 * strings, each keyed by its @SerializedName. All four fields are reference types, so a missing
 * key leaves null, and unboxing value or rewardType then throws NullPointerException.
 */
package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLootChestsHistory {

    /**
     * A non-whole JSON number in rewardType or value makes the parse fail.
     */
    @SerializedName("rewardType")
    @Expose
    private Integer rewardType;
    @SerializedName("value")
    @Expose
    private Integer value;
    @SerializedName("rewardText")
    @Expose
    private String rewardText;
    @SerializedName("rewardSubText")
    @Expose
    private String rewardSubText;

    public Integer getRewardType() {
        return rewardType;
    }

    public void setRewardType(Integer rewardType) {
        this.rewardType = rewardType;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getRewardSubText() {
        return rewardSubText;
    }

    public void setRewardSubText(String rewardSubText) {
        this.rewardSubText = rewardSubText;
    }

}
