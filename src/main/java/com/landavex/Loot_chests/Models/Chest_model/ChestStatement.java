/*
 * Holds one chest's status as Gson reads it from JSON: three nullable flags, two time values kept
 * as raw text, and the latest reward as a nested LatestWin. Gson fills each field from its
 * @SerializedName key, and the getters and setters only read and write those fields.
 */
package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChestStatement {

    /**
     * The three flags are Boolean, not boolean, so a missing or null key leaves null. Unboxing one
     * directly in an if throws NullPointerException, so compare it with Boolean.TRUE.equals
     * instead.
     */
    @SerializedName("isOfferActive")
    @Expose
    private Boolean isOfferActive;
    @SerializedName("isCanBeOpened")
    @Expose
    private Boolean isCanBeOpened;
    @SerializedName("isNotLeveled")
    @Expose
    private Boolean isNotLeveled;
    /**
     * Kept as the server's string, so any conversion to a time or countdown is up to the caller.
     */
    @SerializedName("nextOpenIn")
    @Expose
    private String nextOpenIn;
    @SerializedName("latestWin")
    @Expose
    private LatestWin latestWin;
    @SerializedName("multiplierActiveTime")
    @Expose
    private String multiplierActiveTime;

    public Boolean getIsCanBeOpened() {
        return isCanBeOpened;
    }

    public void setIsCanBeOpened(Boolean isCanBeOpened) {
        this.isCanBeOpened = isCanBeOpened;
    }

    public Boolean getIsNotLeveled() {
        return isNotLeveled;
    }

    public void setIsNotLeveled(Boolean isNotLeveled) {
        this.isNotLeveled = isNotLeveled;
    }

    public Boolean getIsOfferActive() {
        return isOfferActive;
    }

    public void setIsOfferActive(Boolean isOfferActive) {
        this.isOfferActive = isOfferActive;
    }

    public LatestWin getLatestWin() {
        return latestWin;
    }

    public void setLatestWin(LatestWin latestWin) {
        this.latestWin = latestWin;
    }

    public String getNextOpenIn() {
        return nextOpenIn;
    }

    public void setNextOpenIn(String nextOpenIn) {
        this.nextOpenIn = nextOpenIn;
    }

    public String getMultiplierActiveTime() {
        return multiplierActiveTime;
    }

    public void setMultiplierActiveTime(String multiplierActiveTime) {
        this.multiplierActiveTime = multiplierActiveTime;
    }
}
