package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload under the "data" key of LandavexChestsModel. chestProfiles is null, not an empty list,
 * when the key is absent, so check it before iterating. Claim_chest has its own class named Data.
 */
public class Data {

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("chestProfiles")
    @Expose
    private List<ChestProfile> chestProfiles;
    @SerializedName("levelingData")
    @Expose
    private LevelingData levelingData;
    @SerializedName("noLevelTierData")
    @Expose
    private NoLevelTierData noLevelTierData;

    public LevelingData getLevelingData() {
        return levelingData;
    }

    public void setLevelingData(LevelingData levelingData) {
        this.levelingData = levelingData;
    }

    public List<ChestProfile> getChestProfiles() {
        return chestProfiles;
    }

    public void setChestProfiles(List<ChestProfile> chestProfiles) {
        this.chestProfiles = chestProfiles;
    }

    public NoLevelTierData getNoLevelTierData() {
        return noLevelTierData;
    }

    public void setNoLevelTierData(NoLevelTierData noLevelTierData) {
        this.noLevelTierData = noLevelTierData;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

}
