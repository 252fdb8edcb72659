/*
 * Maps one offer record from JSON: ids, text, image and click URLs, reward amount, category,
 * events, a popup warning and two flags. Gson fills fields by @SerializedName key, and callers
 * read them through getters, of which only the highlightedText and events getters do any work.
 * Those two repair a null by storing a default in the field on read, so calling a getter can
 * change the object.
 */
package com.landavex.Step3.Models;

import com.landavex.Step3.AllOffersNewEarnPageModel.Category;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters for highlightedText and events replace null with defaults.
 * com.landavex.Step3.Model_show_all.Offer has neither guard.
 */
public class Offer {

    /**
     * Primitive, as is isOfferHasImpactOnLootChest, so a missing or null key reads as false.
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

    @SerializedName("isOfferHasImpactOnLootChest")
    @Expose
    private boolean isOfferHasImpactOnLootChest;

    /**
     * No null guard here, unlike highlightedText, so this returns null when the key is absent.
     */
    @SerializedName("userWarnTextInPopup")
    @Expose
    private String userWarnTextInPopup;

    /**
     * Boxed ids: null when absent, so check before unboxing.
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
     * Kept as text, like currencyCount; a JSON number such as 25 arrives as "25".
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

    @SerializedName("highlightedText")
    @Expose
    private String highlightedText;

    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;

    /**
     * Gson runs the no-argument constructor, so this empty list stays when the key is missing. An
     * explicit JSON null replaces it with null, which getEvents then repairs.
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

    public String getUserWarnTextInPopup() {
        return userWarnTextInPopup;
    }

    public void setUserWarnTextInPopup(String userWarnTextInPopup) {
        this.userWarnTextInPopup = userWarnTextInPopup;
    }

    /**
     * Writes "" back into the field, so the field stays non-null after the first call. For
     * example, setHighlightedText(null) followed by getHighlightedText() returns "" and leaves the
     * field holding "".
     */
    public String getHighlightedText() {
        if (highlightedText == null) {
            highlightedText = "";
        }
        return highlightedText;
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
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

    /**
     * On a null field, creates and stores a new empty list, so later calls return that same list
     * and elements added to it stay with this offer.
     */
    public List<Event> getEvents() {
        if (events == null) {
            events = new ArrayList<>();
        }
        return events;
    }

    /**
     * Accepts null; the next getEvents call then swaps in a fresh empty list.
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
