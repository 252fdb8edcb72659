/*
 * Holds the next-step block of a response: whether to show a timer, a points figure, the seconds
 * left in an event, two texts and a first-time flag. Gson fills it and the getters return fields
 * unchanged.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextStep {


    @SerializedName("isNeedToShowTimer")
    @Expose
    private boolean isNeedToShowTimer;

    /**
     * points is boxed and null when missing, while secondsToTheEndOfEvent is a primitive that
     * falls back to 0. So an absent countdown and a finished one look the same.
     */
    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("secondsToTheEndOfEvent")
    @Expose
    private int secondsToTheEndOfEvent;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * text and newText come from independent keys, and neither getter falls back to the other.
     */
    @SerializedName("newText")
    @Expose
    private String newText;

    @SerializedName("isFirstTimeEventActive")
    @Expose
    private boolean isFirstTimeEventActive;

    public boolean isNeedToShowTimer() {
        return isNeedToShowTimer;
    }

    public void setNeedToShowTimer(boolean needToShowTimer) {
        isNeedToShowTimer = needToShowTimer;
    }

    public int getSecondsToTheEndOfEvent() {
        return secondsToTheEndOfEvent;
    }

    public void setSecondsToTheEndOfEvent(int secondsToTheEndOfEvent) {
        this.secondsToTheEndOfEvent = secondsToTheEndOfEvent;
    }

    public String getNewText() {
        return newText;
    }

    public void setNewText(String newText) {
        this.newText = newText;
    }

    public boolean isFirstTimeEventActive() {
        return isFirstTimeEventActive;
    }

    public void setFirstTimeEventActive(boolean firstTimeEventActive) {
        isFirstTimeEventActive = firstTimeEventActive;
    }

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

}
