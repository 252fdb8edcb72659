/*
 * Carries the top-level data object of the earn page JSON, mapped by Gson through the
 * @SerializedName keys: wallet, leveling and loot chest state, menu items, sort and target-system
 * options, sorted offers, step-two events, the next step, the user and the offer wall switches. It
 * holds no logic. Each getter returns the field as parsed and each setter replaces it, so every
 * key absent from the JSON reads back as null, except the review flag, which starts at false.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Loot_chests.Models.Chest_model.LevelingData;

import java.util.List;

public class Data {

    /**
     * Gson builds Data through its implicit no-argument constructor, so this false survives when
     * the key is missing; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("isNeedToShowGoogleReview")
    @Expose
    private Boolean isNeedToShowGoogleReview = false;

    @SerializedName("isChestCanBeOpened")
    @Expose
    private Boolean isChestCanBeOpened;
    /**
     * Imported from the loot chest models package, unlike the other nested types here, which share
     * this package.
     */
    @SerializedName("levelingData")
    @Expose
    private LevelingData levelingData;

    @SerializedName("lootChestOpeningData")
    @Expose
    private LootChestOpeningData lootChestOpeningData;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("menuItems")
    @Expose
    private List<MenuItem> menuItems;

    /**
     * Plain strings as sent by the server; nothing here checks them against the offers.
     */
    @SerializedName("allowedSortList")
    @Expose
    private List<String> allowedSortList;
    @SerializedName("allowedTargetSystem")
    @Expose
    private List<String> allowedTargetSystem;
    @SerializedName("sortedOffers")
    @Expose
    private SortedOffers sortedOffers;

    /**
     * Despite the name, this is a single Step2Event object, which itself holds the list.
     */
    @SerializedName("step2EventList")
    @Expose
    private Step2Event step2EventList;
    @SerializedName("nextStep")
    @Expose
    private NextStep nextStep;
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("isKindredEnabled")
    @Expose
    private Boolean isKindredEnabled;

    @SerializedName("thirdPartOfferWalls")
    @Expose
    private ThirdPartOfferWalls thirdPartOfferWalls;

    public Boolean isNeedToShowGoogleReview() {
        return isNeedToShowGoogleReview;
    }

    /**
     * This setter shares the getter's name and differs only by its Boolean parameter, so code that
     * looks for a set-prefixed setter will not find it; Gson is unaffected because it writes
     * fields directly.
     */
    public void isNeedToShowGoogleReview(Boolean isGmailReview) {
        this.isNeedToShowGoogleReview = isGmailReview;
    }

    public SortedOffers getSortedOffers() {
        return sortedOffers;
    }

    public void setSortedOffers(SortedOffers sortedOffers) {
        this.sortedOffers = sortedOffers;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public List<String> getAllowedSortList() {
        return allowedSortList;
    }

    public void setAllowedSortList(List<String> allowedSortList) {
        this.allowedSortList = allowedSortList;
    }

    public List<String> getAllowedTargetSystem() {
        return allowedTargetSystem;
    }

    public void setAllowedTargetSystem(List<String> allowedTargetSystem) {
        this.allowedTargetSystem = allowedTargetSystem;
    }

    public Step2Event getStep2EventList() {
        return step2EventList;
    }

    public void setStep2EventList(Step2Event step2EventList) {
        this.step2EventList = step2EventList;
    }

    public NextStep getNextStep() {
        return nextStep;
    }

    public void setNextStep(NextStep nextStep) {
        this.nextStep = nextStep;
    }

    public LevelingData getLevelingData() {
        return levelingData;
    }

    public void setLevelingData(LevelingData levelingData) {
        this.levelingData = levelingData;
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

    public ThirdPartOfferWalls getThirdPartOfferWalls() {
        return thirdPartOfferWalls;
    }

    public void setThirdPartOfferWalls(ThirdPartOfferWalls thirdPartOfferWalls) {
        this.thirdPartOfferWalls = thirdPartOfferWalls;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it in a condition throws
     * NullPointerException when the key was absent.
     */
    public Boolean getIsChestCanBeOpened() {
        return isChestCanBeOpened;
    }

    public void setIsChestCanBeOpened(Boolean isChestCanBeOpened) {
        this.isChestCanBeOpened = isChestCanBeOpened;
    }

    public LootChestOpeningData getLootChestOpeningData() {
        return lootChestOpeningData;
    }

    public void setLootChestOpeningData(LootChestOpeningData lootChestOpeningData) {
        this.lootChestOpeningData = lootChestOpeningData;
    }
    public Boolean getIsKindredEnabled() {
        return isKindredEnabled;
    }

    public void setIsKindredEnabled(Boolean isKindredEnabled) {
        this.isKindredEnabled = isKindredEnabled;
    }
}
