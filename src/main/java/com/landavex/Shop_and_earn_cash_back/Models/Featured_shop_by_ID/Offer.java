/*
 * Holds one offer as Gson reads it from JSON, with one field per key named in @SerializedName and
 * a plain getter and setter for each. Nothing is computed or validated: values keep the form the
 * response gives them, and the setters store whatever they are passed, including null. Fields
 * typed Integer, String or an object type stay null when their key is absent, so readers must
 * check them before use.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.Category;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.LegacyCategory;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.OfferType;

public class Offer {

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
     * creditDelay is stored as the raw text sent and is not parsed into a duration or date.
     */
    @SerializedName("creditDelay")
    @Expose
    private String creditDelay;
    /**
     * Gson accepts a JSON number or a quoted number here, so 5 and "5" both give 5, while 5.5
     * makes the whole parse fail.
     */
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;
    /**
     * Kept as a String: Gson stores a JSON number here as its text, so 25 becomes "25", and any
     * arithmetic needs an explicit parse first.
     */
    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;
    /**
     * OfferType, LegacyCategory and Category are the Percentage_offers classes. Each is null when its
     * key is missing.
     */
    @SerializedName("offerType")
    @Expose
    private OfferType offerType;
    @SerializedName("legacyCategory")
    @Expose
    private LegacyCategory legacyCategory;
    @SerializedName("advertiserId")
    @Expose
    private String advertiserId;
    @SerializedName("landavexBadgeLabel")
    @Expose
    private String landavexBadgeLabel;
    @SerializedName("landavexBadgeColor")
    @Expose
    private String landavexBadgeColor;
    /**
     * As a String, a JSON true arrives as "true" and must be compared as text, not tested as a
     * boolean.
     */
    @SerializedName("isAllCustomer")
    @Expose
    private String isAllCustomer;
    @SerializedName("category")
    @Expose
    private Category category;

    /**
     * Getters return the stored value unchanged and substitute no defaults for keys the response
     * left out.
     */
    public Integer getOfferId() {
        return offerId;
    }

    /**
     * Setters perform no checks and accept null.
     */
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
