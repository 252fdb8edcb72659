/*
 * Holds six on/off switches, one per third-party offer wall, parsed by Gson from the
 * thirdPartOfferWalls object, with a getter and a setter for each.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartOfferWalls {
    /**
     * The first four switches have no default, so an absent key leaves them null, and unboxing
     * them then throws NullPointerException.
     */
    @SerializedName("isOfferToroActive")
    @Expose
    private Boolean isOfferToroActive;
    @SerializedName("isDigitalTurbineActive")
    @Expose
    private Boolean isDigitalTurbineActive;
    @SerializedName("isAyetActive")
    @Expose
    private Boolean isAyetActive;
    @SerializedName("isAdGemActive")
    @Expose
    private Boolean isAdGemActive;

    /**
     * These two start at false through the implicit constructor Gson uses, so only an explicit
     * JSON null makes them null.
     */
    @SerializedName("isAdGateMediaActive")
    @Expose
    private Boolean isAdGateMediaActive = false;

    @SerializedName("isRevuActive")
    @Expose
    private Boolean isRevuActive  = false;


    /**
     * Accessor names are mixed: some drop the "Is" of the field, as here, and others keep it, as
     * getIsOfferToroActive does.
     */
    public Boolean getRevuActive() {
        return isRevuActive;
    }

    public void setRevuActive(Boolean revuActive) {
        isRevuActive = revuActive;
    }

    public Boolean getAdGateMediaActive() {
        return isAdGateMediaActive;
    }

    public void setAdGateMediaActive(Boolean adGateMediaActive) {
        isAdGateMediaActive = adGateMediaActive;
    }

    public Boolean getAyetActive() {
        return isAyetActive;
    }

    public void setAyetActive(Boolean ayetActive) {
        isAyetActive = ayetActive;
    }

    public Boolean getIsDigitalTurbineActive() {
        return isDigitalTurbineActive;
    }

    public void setIsDigitalTurbineActive(Boolean isDigitalTurbineActive) {
        this.isDigitalTurbineActive = isDigitalTurbineActive;
    }

    public Boolean getIsOfferToroActive() {
        return isOfferToroActive;
    }

    public void setIsOfferToroActive(Boolean isOfferToroActive) {
        this.isOfferToroActive = isOfferToroActive;
    }

    public Boolean getIsAdGemActive() {
        return isAdGemActive;
    }

    public void setIsAdGemActive(Boolean isAdGemActive) {
        this.isAdGemActive = isAdGemActive;
    }
}
