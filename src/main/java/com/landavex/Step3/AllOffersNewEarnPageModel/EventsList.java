/*
 * Gson model of one task item from the get_all_offers answer, with a getter and setter for each of
 * its eight fields. Every field is boxed or a reference, so any key missing from the JSON reads as
 * null.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One onboarding or quick task: its reward, look, and whether it is done.
 */
public class EventsList {

    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    /**
     * Boxed, so a missing amount is null and unboxing it for display throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * An Integer, not a Boolean: Gson expects a JSON number here, and a JSON true or false would
     * make parsing fail. Check for null or use equals before comparing.
     */
    @SerializedName("isCompleted")
    @Expose
    private Integer isCompleted;
    /**
     * Kept as the server's string; turning it into a color value is left to the code that reads
     * it.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * A string as sent, not parsed into a date or duration here.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Null when the task carries no link, so check it before opening.
     */
    @SerializedName("openLink")
    @Expose
    private String openLink;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Integer isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOpenLink() {
        return openLink;
    }

    public void setOpenLink(String openLink) {
        this.openLink = openLink;
    }
}
