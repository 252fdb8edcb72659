/*
 * Models one offer of a shop as Gson parses it from JSON. Each field maps to the key named in its
 * @SerializedName and has a plain getter and setter, with no logic or validation between them.
 * Values keep the JSON types they are declared with, and any reference field stays null when its
 * key is missing, so consumers must null-check before use.
 */
package com.landavex.Shop_and_earn_cash_back.Models.One_shop_offers;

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
     * Held as text exactly as sent; nothing here turns it into a time span.
     */
    @SerializedName("creditDelay")
    @Expose
    private String creditDelay;
    /**
     * Gson parses either 3 or "3" to 3, but a fractional value such as 3.5 aborts the whole parse.
     */
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;
    /**
     * A String, so a JSON number lands here as its text, for example 40 becomes "40", and it must
     * be parsed before any arithmetic.
     */
    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;
    /**
     * OfferType, LegacyCategory and Category are the Percentage_offers classes, and each is null when
     * the response omits it.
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
     * A JSON boolean is stored as the text "true" or "false", so checks must compare strings.
     */
    @SerializedName("isAllCustomer")
    @Expose
    private String isAllCustomer;
    @SerializedName("category")
    @Expose
    private Category category;

    /**
     * Accessors pass stored values straight through, with no defaults supplied for missing keys.
     */
    public Integer getOfferId() {
        return offerId;
    }

    /**
     * No validation is performed, and null is stored as given.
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
