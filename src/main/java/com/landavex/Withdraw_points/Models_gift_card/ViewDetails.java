/*
 * Carries the pricing and display details of one gift card as Gson reads them from a viewDetails
 * object. Numbers arrive as Integer and texts as String, with no conversion or checks here.
 * Because no field has an initializer, any of them is null when its key is missing, and nothing
 * enforces that minValue does not exceed maxValue.
 */
package com.landavex.Withdraw_points.Models_gift_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewDetails {

    @SerializedName("utid")
    @Expose
    private String utid;

    @SerializedName("faceValue")
    @Expose
    private Integer faceValue;

    @SerializedName("valueType")
    @Expose
    private String valueType;

    @SerializedName("minValue")
    @Expose
    private Integer minValue;

    @SerializedName("maxValue")
    @Expose
    private Integer maxValue;

    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;

    /**
     * Integer like the other amounts and null if the key is absent, so arithmetic with it needs a
     * null check first.
     */
    @SerializedName("pointsPerUsd")
    @Expose
    private Integer pointsPerUsd;

    /**
     * Kept as a String, so any numeric use needs parsing elsewhere, and that parsing can fail on
     * non-numeric text.
     */
    @SerializedName("exchangeRate")
    @Expose
    private String exchangeRate;

    /**
     * The two cost fields come from separate keys: facePureCostInPoints as an Integer and
     * faceCostInPoints as a String kept as sent. This class does not derive either one from the
     * other, so they can disagree if the JSON does.
     */
    @SerializedName("facePureCostInPoints")
    @Expose
    private Integer facePureCostInPoints;
    @SerializedName("faceCostInPoints")
    @Expose
    private String faceCostInPoints;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFaceCostInPoints() {
        return faceCostInPoints;
    }

    public void setFaceCostInPoints(String faceCostInPoints) {
        this.faceCostInPoints = faceCostInPoints;
    }

    public Integer getFacePureCostInPoints() {
        return facePureCostInPoints;
    }

    public void setFacePureCostInPoints(Integer facePureCostInPoints) {
        this.facePureCostInPoints = facePureCostInPoints;
    }

    public String getUtid() {
        return utid;
    }

    public void setUtid(String utid) {
        this.utid = utid;
    }

    public Integer getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(Integer faceValue) {
        this.faceValue = faceValue;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Integer getPointsPerUsd() {
        return pointsPerUsd;
    }

    public void setPointsPerUsd(Integer pointsPerUsd) {
        this.pointsPerUsd = pointsPerUsd;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

}
