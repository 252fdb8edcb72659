/*
 * Gson model of a single offer within the percentage-offers data: identifiers, display text, image
 * and click links, credit and lead details, badge styling, and nested offer type, legacy category
 * and category objects. Each field is read from the JSON key named in its SerializedName, and
 * fields with no matching key stay null. Accessors only get and set fields and add no checks or
 * conversions.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    /**
     * Numeric identifiers are boxed Integers, so a missing or null key leaves them null; unboxing
     * one into an int at the caller would then throw a NullPointerException.
     */
    @SerializedName("offerId")
    @Expose
    private Integer offerId;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("clickUrl")
    @Expose
    private String clickUrl;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into a duration or number.
     */
    @SerializedName("creditDelay")
    @Expose
    private String creditDelay;
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;
    /**
     * A String despite the count name, so any arithmetic needs the caller to parse it, and a
     * decimal or formatted amount is kept exactly as sent.
     */
    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;
    @SerializedName("offerType")
    @Expose
    private OfferType offerType;
    @SerializedName("legacyCategory")
    @Expose
    private LegacyCategory legacyCategory;
    @SerializedName("advertiserId")
    @Expose
    private String advertiserId;
    /**
     * Badge label and color are both raw strings passed through as sent; no format is checked for
     * the color.
     */
    @SerializedName("landavexBadgeLabel")
    @Expose
    private String landavexBadgeLabel;
    @SerializedName("landavexBadgeColor")
    @Expose
    private String landavexBadgeColor;
    /**
     * Stored as text, not a Boolean, so callers compare string values; a JSON boolean true is read
     * by Gson as the text "true".
     */
    @SerializedName("isAllCustomer")
    @Expose
    private String isAllCustomer;

    /**
     * Category and legacyCategory come from different JSON keys as separate nested objects; either
     * can be present without the other.
     */
    @SerializedName("category")
    @Expose
    private Category category;

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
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
}
