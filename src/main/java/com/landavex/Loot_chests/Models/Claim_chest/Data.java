/*
 * Payload of a chest claim: whether the chest can be opened, the reward as a UserLootChest, and a
 * LootChestOpeningData from the Step3 package, each filled by Gson from its key.
 */
package com.landavex.Loot_chests.Models.Claim_chest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.AllOffersNewEarnPageModel.LootChestOpeningData;

public class Data {

    /**
     * Primitive with no initializer, so an absent or null key reads as false, which cannot be told
     * apart from an explicit false.
     */
    @SerializedName("isChestCanBeOpened")
    @Expose
    private boolean isChestCanBeOpened;
    @SerializedName("userLootChest")
    @Expose
    private UserLootChest userLootChest;
    @SerializedName("lootChestOpeningData")
    @Expose
    private LootChestOpeningData lootChestOpeningData;

    public LootChestOpeningData getLootChestOpeningData() {
        return lootChestOpeningData;
    }

    public void setLootChestOpeningData(LootChestOpeningData lootChestOpeningData) {
        this.lootChestOpeningData = lootChestOpeningData;
    }

    /**
     * The accessor names differ from the field, but Gson maps by field, so the JSON key stays
     * isChestCanBeOpened.
     */
    public boolean isChestCanBeOpened() {
        return isChestCanBeOpened;
    }

    public void setChestCanBeOpened(boolean chestCanBeOpened) {
        isChestCanBeOpened = chestCanBeOpened;
    }

    public UserLootChest getUserLootChest() {
        return userLootChest;
    }

    public void setUserLootChest(UserLootChest userLootChest) {
        this.userLootChest = userLootChest;
    }

}
