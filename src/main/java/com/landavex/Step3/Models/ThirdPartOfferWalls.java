/*
 * Holds three on/off flags, one per third-party offer wall, read directly from the response by
 * Gson.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartOfferWalls {

    /**
     * All three are primitives, so a missing or null key reads as false and that wall reports
     * inactive.
     */
    @SerializedName("isDigitalTurbineActive")
    @Expose
    private boolean isDigitalTurbineActive;

    @SerializedName("isOfferToroActive")
    @Expose
    private boolean isOfferToroActive;

    @SerializedName("isAdGemActive")
    @Expose
    private boolean isAdGemActive;


    public boolean isDigitalTurbineActive() {
        return isDigitalTurbineActive;
    }

    public void setDigitalTurbineActive(boolean digitalTurbineActive) {
        isDigitalTurbineActive = digitalTurbineActive;
    }

    public boolean isOfferToroActive() {
        return isOfferToroActive;
    }

    public void setOfferToroActive(boolean offerToroActive) {
        isOfferToroActive = offerToroActive;
    }

    public boolean isAdGemActive() {
        return isAdGemActive;
    }

    public void setAdGemActive(boolean adGemActive) {
        isAdGemActive = adGemActive;
    }

}
