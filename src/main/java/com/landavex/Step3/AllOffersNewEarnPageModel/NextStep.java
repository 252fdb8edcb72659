/*
 * Holds the next-step block parsed by Gson: a points count, two texts, and two flags with a
 * countdown for a time-limited event. It has only getters and setters.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextStep {

    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * newText is a separate key from text; which one is shown is decided outside this class.
     */
    @SerializedName("newText")
    @Expose
    private String newText;
    @SerializedName("isFirstTimeEventActive")
    @Expose
    private Boolean isFirstTimeEventActive;
    /**
     * Neither flag has a default, so both read as null rather than false when the key is absent,
     * and unboxing them then throws NullPointerException.
     */
    @SerializedName("isNeedToShowTimer")
    @Expose
    private Boolean isNeedToShowTimer;
    /**
     * A whole number of seconds held as a boxed Integer; nothing here counts it down.
     */
    @SerializedName("secondsToTheEndOfEvent")
    @Expose
    private Integer secondsToTheEndOfEvent;

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNewText() {
        return newText;
    }

    public void setNewText(String newText) {
        this.newText = newText;
    }

    public Boolean getIsFirstTimeEventActive() {
        return isFirstTimeEventActive;
    }

    public void setIsFirstTimeEventActive(Boolean isFirstTimeEventActive) {
        this.isFirstTimeEventActive = isFirstTimeEventActive;
    }

    public Boolean getIsNeedToShowTimer() {
        return isNeedToShowTimer;
    }

    public void setIsNeedToShowTimer(Boolean isNeedToShowTimer) {
        this.isNeedToShowTimer = isNeedToShowTimer;
    }

    public Integer getSecondsToTheEndOfEvent() {
        return secondsToTheEndOfEvent;
    }

    public void setSecondsToTheEndOfEvent(Integer secondsToTheEndOfEvent) {
        this.secondsToTheEndOfEvent = secondsToTheEndOfEvent;
    }
}
