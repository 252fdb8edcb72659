/*
 * Gson model for one offer entry, read from JSON by the keys in @SerializedName. Its fields mix
 * text, numbers and flags for the title, description, image and click links, reward values and
 * colours. Three extra fields (sortNumber, isMainPage, isDisplayed) have no JSON annotations and
 * are meant to be set from code. Every field starts with a non-null default, so a freshly built or
 * partly filled object returns empty strings, zero or false rather than null.
 */
package com.landavex.Step3.Models_high_pay_surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {



    @SerializedName("eventId")
    @Expose
    private Integer eventId = 0;
    @SerializedName("title")
    @Expose
    private String title = "";
    @SerializedName("clearTitle")
    @Expose
    private String clearTitle = "";
    /**
     * minutes, currencyCount and promoPayout arrive as strings, unlike eventId and points, which
     * are Integers.
     */
    @SerializedName("minutes")
    @Expose
    private String minutes = "";
    @SerializedName("description")
    @Expose
    private String description = "";
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl = "";
    @SerializedName("clickUrl")
    @Expose
    private String clickUrl = "";
    @SerializedName("currencyCount")
    @Expose
    private String currencyCount = "";
    @SerializedName("points")
    @Expose
    private Integer points = 0;
    @SerializedName("highlightedText")
    @Expose
    private String highlightedText = "";
    /**
     * The JSON key keeps its "is" prefix, and so do its getter and setter
     * (getIsOfferHasImpactOnLootChest), unlike getDisplayed and getMainPage below.
     */
    @SerializedName("isOfferHasImpactOnLootChest")
    @Expose
    private Boolean isOfferHasImpactOnLootChest = false;
    @SerializedName("color")
    @Expose
    private String color = "";
    @SerializedName("bgColor")
    @Expose
    private String bgColor = "";
    @SerializedName("promoPayout")
    @Expose
    private String promoPayout = "";

    private String sortNumber = "0";

    private Boolean isMainPage = false;


    private Boolean isDisplayed = false;

    public String getPromoPayout() {
        return promoPayout;
    }

    public void setPromoPayout(String promoPayout) {
        this.promoPayout = promoPayout;
    }

    /**
     * Boolean getters return the boxed value. If a setter was given null, unboxing the result into
     * a boolean throws NullPointerException.
     */
    public Boolean getDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(Boolean displayed) {
        isDisplayed = displayed;
    }

    public Boolean getMainPage() {
        return isMainPage;
    }

    public void setMainPage(Boolean mainPage) {
        isMainPage = mainPage;
    }

    public String getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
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

    public String getClearTitle() {
        return clearTitle;
    }

    public void setClearTitle(String clearTitle) {
        this.clearTitle = clearTitle;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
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

    public String getCurrencyCount() {
        return currencyCount;
    }

    public void setCurrencyCount(String currencyCount) {
        this.currencyCount = currencyCount;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }

    /**
     * Keeps the raw field name in the accessor, so JavaBeans-style tools see the property as
     * "isOfferHasImpactOnLootChest".
     */
    public Boolean getIsOfferHasImpactOnLootChest() {
        return isOfferHasImpactOnLootChest;
    }

    public void setIsOfferHasImpactOnLootChest(Boolean isOfferHasImpactOnLootChest) {
        this.isOfferHasImpactOnLootChest = isOfferHasImpactOnLootChest;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
