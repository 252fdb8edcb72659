package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Loot_chests.Models.Claim_reward.RewardTier;

import java.util.List;

/**
 * One chest of the "chestProfiles" list (index 0 the daily chest, 1 the offer chest): its state,
 * its reward tiers and the user's last chests.
 */
public class ChestProfile {

    @SerializedName("chestStatement")
    @Expose
    private ChestStatement chestStatement;
    @SerializedName("rewardTiers")
    @Expose
    private List<RewardTier> rewardTiers;
    @SerializedName("userLootChestsHistory")
    @Expose
    private List<UserLootChestsHistory> userLootChestsHistory;

    public ChestStatement getChestStatement() {
        return chestStatement;
    }

    public List<RewardTier> getRewardTiers() {
        return rewardTiers;
    }

    public List<UserLootChestsHistory> getUserLootChestsHistory() {
        return userLootChestsHistory;
    }

}
