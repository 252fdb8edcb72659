/*
 * Holds the reply's payload: a points amount, leveling data, a flag for showing tier data and a
 * reward tier. Gson maps each field from its JSON key, and the flag can be read and written
 * through two getter and setter pairs.
 */
package com.landavex.Loot_chests.Models.Claim_reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Loot_chests.Models.Chest_model.LevelingData;

public class Data {

    @SerializedName("pointsAmount")
    @Expose
    private int pointsAmount;



    @SerializedName("levelingData")
    @Expose
   private LevelingData levelingData;


    public int getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(int pointsAmount) {
        this.pointsAmount = pointsAmount;
    }
    public LevelingData getLevelingData() {
        return levelingData;
    }

    public void setLevelingData(LevelingData levelingData) {
        this.levelingData = levelingData;
    }

    @SerializedName("isNeedToShowTierData")
    @Expose
    private Boolean isNeedToShowTierData;
    @SerializedName("rewardTier")
    @Expose
    private RewardTier rewardTier;

    /**
     * Reads the same field as getIsNeedToShowTierData, so a value set through either setter is
     * seen by both getters.
     */
    public Boolean getNeedToShowTierData() {
        return isNeedToShowTierData;
    }

    public void setNeedToShowTierData(Boolean isNeedToShowTierData) {
        this.isNeedToShowTierData = isNeedToShowTierData;
    }

    public Boolean getIsNeedToShowTierData() {
        return isNeedToShowTierData;
    }

    public void setIsNeedToShowTierData(Boolean isNeedToShowTierData) {
        this.isNeedToShowTierData = isNeedToShowTierData;
    }

    public RewardTier getRewardTier() {
        return rewardTier;
    }

    public void setRewardTier(RewardTier rewardTier) {
        this.rewardTier = rewardTier;
    }
}
