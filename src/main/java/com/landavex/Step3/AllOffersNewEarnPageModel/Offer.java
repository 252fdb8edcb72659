/*
 * Describes one offer as parsed by Gson: identity, display texts and image, badge, click link,
 * payout, type and category objects, audience flags, target systems and the events that make up
 * the offer. One field, isNeedToShowTick, has no JSON annotations and holds state that code sets
 * through its setter. The getters and setters do no validation, so every value is exactly what was
 * parsed or last set.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Offer {

    /**
     * Gson uses this no-argument constructor, so the false defaults below are applied before
     * parsing; a key that is absent keeps them, while an explicit JSON null overwrites them.
     */
    public Offer() {}
    @SerializedName("offerId")
    @Expose
    private Integer offerId;
    /**
     * A boxed Boolean with no default, so it is null when the key is absent.
     */
    @SerializedName("isOfferHasImpactOnLootChest")
    @Expose
    private Boolean isOfferHasImpactOnLootChest;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Held as a raw string; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Label and color are separate strings; the color is not parsed here, so a bad value only
     * surfaces where it is applied.
     */
    @SerializedName("landavexBadgeLabel")
    @Expose
    private String landavexBadgeLabel;

    /**
     * Each entry is a plain string; nothing here ties it to the allowedTargetSystem list in Data.
     */
    @SerializedName("targetSystems")
    @Expose
    private List<String> targetSystems;

    @SerializedName("landavexBadgeColor")
    @Expose
    private String landavexBadgeColor;

    @SerializedName("clickUrl")
    @Expose
    private String clickUrl;
    /**
     * A String, unlike leadCount, so any arithmetic on the delay needs parsing first.
     */
    @SerializedName("creditDelay")
    @Expose
    private String creditDelay;
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;
    /**
     * A String, the same type as Event.getCurrencyCount, so it can be passed to setText directly.
     */
    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;
    @SerializedName("offerType")
    @Expose
    private OfferType offerType;
    /**
     * LegacyCategory and Category are both kept; each getter returns whatever object Gson parsed
     * for its key, possibly null.
     */
    @SerializedName("legacyCategory")
    @Expose
    private LegacyCategory legacyCategory;
    @SerializedName("advertiserId")
    @Expose
    private String advertiserId;
    /**
     * A String rather than a Boolean, so callers compare its text.
     */
    @SerializedName("isAllCustomer")
    @Expose
    private String isAllCustomer;
    /**
     * Both audience flags start at false through the constructor path above.
     */
    @SerializedName("isOnlyForBaseMrUsers")
    @Expose
    private Boolean isOnlyForBaseMrUsers = false;
    @SerializedName("isOnlyForMrProfiledUsers")
    @Expose
    private Boolean isOnlyForMrProfiledUsers = false;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("highlightedText")
    @Expose
    private String highlightedText;
    /**
     * Uses the same Event type that Adapter_tasks_offer_requirments displays, so this list can be
     * handed to that adapter as is.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events;
    @SerializedName("userWarnTextInPopup")
    @Expose
    private String userWarnTextInPopup;
    @SerializedName("isNeedToReload")
    @Expose
    private Boolean isNeedToReload;

    private Boolean isNeedToShowTick = false;

    /**
     * These three accessors drop the "is" of the field name, unlike getIsOfferHasImpactOnLootChest
     * and the other is-prefixed fields.
     */
    public Boolean getOnlyForBaseMrUsers() {
        return isOnlyForBaseMrUsers;
    }

    public void setOnlyForBaseMrUsers(Boolean onlyForBaseMrUsers) {
        isOnlyForBaseMrUsers = onlyForBaseMrUsers;
    }

    public Boolean getOnlyForMrProfiledUsers() {
        return isOnlyForMrProfiledUsers;
    }

    public void setOnlyForMrProfiledUsers(Boolean onlyForMrProfiledUsers) {
        isOnlyForMrProfiledUsers = onlyForMrProfiledUsers;
    }

    public Boolean getNeedToShowTick() {
        return isNeedToShowTick;
    }

    public void setNeedToShowTick(Boolean needToShowTick) {
        isNeedToShowTick = needToShowTick;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Boolean getIsOfferHasImpactOnLootChest() {
        return isOfferHasImpactOnLootChest;
    }

    public void setIsOfferHasImpactOnLootChest(Boolean isOfferHasImpactOnLootChest) {
        this.isOfferHasImpactOnLootChest = isOfferHasImpactOnLootChest;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCreditDelay() {
        return creditDelay;
    }

    public void setCreditDelay(String creditDelay) {
        this.creditDelay = creditDelay;
    }

    public Integer getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(Integer leadCount) {
        this.leadCount = leadCount;
    }

    public String getCurrencyCount() {
        return currencyCount;
    }

    public void setCurrencyCount(String currencyCount) {
        this.currencyCount = currencyCount;
    }

    public OfferType getOfferType() {
        return offerType;
    }

    public void setOfferType(OfferType offerType) {
        this.offerType = offerType;
    }

    public LegacyCategory getLegacyCategory() {
        return legacyCategory;
    }

    public void setLegacyCategory(LegacyCategory legacyCategory) {
        this.legacyCategory = legacyCategory;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getLandavexBadgeLabel() {
        return landavexBadgeLabel;
    }

    public void setLandavexBadgeLabel(String landavexBadgeLabel) {
        this.landavexBadgeLabel = landavexBadgeLabel;
    }

    public String getLandavexBadgeColor() {
        return landavexBadgeColor;
    }

    public void setLandavexBadgeColor(String landavexBadgeColor) {
        this.landavexBadgeColor = landavexBadgeColor;
    }

    public String getIsAllCustomer() {
        return isAllCustomer;
    }

    public void setIsAllCustomer(String isAllCustomer) {
        this.isAllCustomer = isAllCustomer;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<String> getTargetSystems() {
        return targetSystems;
    }

    public void setTargetSystems(List<String> targetSystems) {
        this.targetSystems = targetSystems;
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public String getUserWarnTextInPopup() {
        return userWarnTextInPopup;
    }

    public void setUserWarnTextInPopup(String userWarnTextInPopup) {
        this.userWarnTextInPopup = userWarnTextInPopup;
    }

    /**
     * Boxed and without a default, so an absent key gives null.
     */
    public Boolean getIsNeedToReload() {
        return isNeedToReload;
    }

    public void setIsNeedToReload(Boolean isNeedToReload) {
        this.isNeedToReload = isNeedToReload;
    }
}
