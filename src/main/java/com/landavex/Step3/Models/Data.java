/*
 * Carries one response's data object: user, wallet, next-step progress, offer-wall flags,
 * loot-chest timing and levelling, plus the sorted offers, categories and step-two event lists.
 * Gson fills it by key, and callers read each part through its getter. No getter copies or derives
 * anything, so each returns the parsed object itself, and changes made through it are seen by
 * every holder of this Data.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Loot_chests.Models.Chest_model.LevelingData;

import java.util.List;

/**
 * This is a different class from com.landavex.Step3.Model_group_urls.Data. Every object and list
 * field is null when its key is missing.
 */
public class Data {


    /**
     * Primitives like isChestCanBeOpened, so unlike the object fields they read as false, not
     * null, when the key is missing or null.
     */
    @SerializedName("isKindredEnabled")
    @Expose
    private boolean isKindredEnabled;

    /**
     * Chest timing and isChestCanBeOpened arrive under separate keys, and nothing here checks that
     * they agree. For example, a positive secondsToNextOpen can sit beside a true flag.
     */
    @SerializedName("lootChestOpeningData")
    @Expose
    private LootChestOpeningData lootChestOpeningData;

    @SerializedName("isChestCanBeOpened")
    @Expose
    private boolean isChestCanBeOpened;

    @SerializedName("thirdPartOfferWalls")
    @Expose
    private ThirdPartOfferWalls thirdPartOfferWalls;

    /**
     * Imported from the loot-chest models, so this payload and that package share one levelling
     * type.
     */
    @SerializedName("levelingData")
    @Expose
    private LevelingData levelingData;

    /**
     * These null initializers match what Gson leaves for an absent key, while an empty JSON array
     * yields an empty list. Null and empty therefore reach callers as different values.
     */
    @SerializedName("sortedOffers")
    @Expose
    private List<SortedOffer> sortedOffers = null;

    @SerializedName("categoriesList")
    @Expose
    private List<Categories> categoriesList = null;

    @SerializedName("step2EventList")
    @Expose
    private List<Step2Event> step2EventList = null;

    @SerializedName("nextStep")
    @Expose
    private NextStep nextStep;

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    @SerializedName("user")
    @Expose
    private User user;


    public boolean isKindredEnabled() {
        return isKindredEnabled;
    }

    public void setKindredEnabled(boolean kindredEnabled) {
        isKindredEnabled = kindredEnabled;
    }

    public LootChestOpeningData getLootChestOpeningData() {
        return lootChestOpeningData;
    }

    public void setLootChestOpeningData(LootChestOpeningData lootChestOpeningData) {
        this.lootChestOpeningData = lootChestOpeningData;
    }

    public boolean isChestCanBeOpened() {
        return isChestCanBeOpened;
    }

    public void setChestCanBeOpened(boolean chestCanBeOpened) {
        isChestCanBeOpened = chestCanBeOpened;
    }

    public ThirdPartOfferWalls getThirdPartOfferWalls() {
        return thirdPartOfferWalls;
    }

    public void setThirdPartOfferWalls(ThirdPartOfferWalls thirdPartOfferWalls) {
        this.thirdPartOfferWalls = thirdPartOfferWalls;
    }

    public LevelingData getLevelingData() {
        return levelingData;
    }

    public void setLevelingData(LevelingData levelingData) {
        this.levelingData = levelingData;
    }

    public List<SortedOffer> getSortedOffers() {
        return sortedOffers;
    }

    public void setSortedOffers(List<SortedOffer> sortedOffers) {
        this.sortedOffers = sortedOffers;
    }

    public List<Categories> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<Categories> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public List<Step2Event> getStep2EventList() {
        return step2EventList;
    }

    public void setStep2EventList(List<Step2Event> step2EventList) {
        this.step2EventList = step2EventList;
    }

    public NextStep getNextStep() {
        return nextStep;
    }

    public void setNextStep(NextStep nextStep) {
        this.nextStep = nextStep;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
