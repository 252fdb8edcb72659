/*
 * Maps one offer record from JSON for the show-all listing: ids, display text, image and click
 * URLs, reward amount, category, events and two flags. Gson fills each field by its
 * @SerializedName key, and callers read values back through plain getters with no derivation or
 * validation. Declaration order does not matter to Gson, so getters placed between fields have no
 * effect on parsing.
 */
package com.landavex.Step3.Model_show_all;

import com.landavex.Step3.AllOffersNewEarnPageModel.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Same JSON keys as com.landavex.Step3.Models.Offer, but without userWarnTextInPopup or the
 * null-guarding getters. Here getHighlightedText and getEvents can return null.
 */
public class Offer {


    /**
     * Boxed so that a missing offerId or eventId reads as null rather than 0. Callers must
     * null-check before unboxing.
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
     * creditDelay and currencyCount stay as raw strings, with no unit or numeric parsing in this
     * class. Gson's string adapter turns a JSON number into its text, so 25 becomes "25".
     */
    @SerializedName("creditDelay")
    @Expose
    private String creditDelay;


    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;

    @SerializedName("category")
    @Expose
    private Category category;

    /**
     * Primitive, so a missing key or a JSON null leaves it false, and "unknown" cannot be told
     * apart from "no".
     */
    @SerializedName("isNeedToReload")
    @Expose
    private boolean isNeedToReload;

    public boolean isNeedToReload() {
        return isNeedToReload;
    }

    public void setNeedToReload(boolean needToReload) {
        isNeedToReload = needToReload;
    }

    /**
     * Follows the same rule as isNeedToReload: absent or null reads as false.
     */
    @SerializedName("isOfferHasImpactOnLootChest")
    @Expose
    private boolean isOfferHasImpactOnLootChest;

    public String getHighlightedText() {
        return highlightedText;
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }

    @SerializedName("highlightedText")
    @Expose
    private String highlightedText;

    /**
     * Boxed, so an absent leadCount is null rather than 0.
     */
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;

    /**
     * The empty list survives only when the key is absent, because Gson builds the object through
     * its no-argument constructor. An explicit JSON null overwrites it with null.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events = new ArrayList<>();

    public boolean isOfferHasImpactOnLootChest() {
        return isOfferHasImpactOnLootChest;
    }

    public void setOfferHasImpactOnLootChest(boolean offerHasImpactOnLootChest) {
        isOfferHasImpactOnLootChest = offerHasImpactOnLootChest;
    }

    /**
     * Returns the field itself, so elements added to the result are added to this offer.
     */
    public List<Event> getEvents() {
        return events;
    }

    /**
     * Stores the argument as given, including null, with no copy or replacement.
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }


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

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }


}
