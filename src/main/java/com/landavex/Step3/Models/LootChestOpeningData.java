/*
 * Holds chest-opening state: last and current times, seconds until the next opening, a value with
 * its sign, a multiplier flag and display text. It implements Serializable, and every field is a
 * String or an int. An instance can therefore be written and read back whole through Java
 * serialization.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LootChestOpeningData implements Serializable {

    /**
     * Both timestamps are kept as the server's strings, with no parsing or time-zone handling
     * here.
     */
    @SerializedName("lastOpenDateTime")
    @Expose
    private String lastOpenDateTime;

    @SerializedName("currentDateTime")
    @Expose
    private String currentDateTime;

    /**
     * Primitive int, so a missing key or JSON null leaves 0, which looks the same as a real
     * zero-second wait.
     */
    @SerializedName("secondsToNextOpen")
    @Expose
    private int secondsToNextOpen;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("valueSign")
    @Expose
    private String valueSign;

    /**
     * A String, not a boolean: Gson turns a JSON true into the text "true". Callers compare text,
     * for example "true".equals(getIsMultiplierActive()).
     */
    @SerializedName("isMultiplierActive")
    @Expose
    private String isMultiplierActive;

    @SerializedName("text")
    @Expose
    private String text;

    public String getLastOpenDateTime() {
        return lastOpenDateTime;
    }

    public void setLastOpenDateTime(String lastOpenDateTime) {
        this.lastOpenDateTime = lastOpenDateTime;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public int getSecondsToNextOpen() {
        return secondsToNextOpen;
    }

    public void setSecondsToNextOpen(int secondsToNextOpen) {
        this.secondsToNextOpen = secondsToNextOpen;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueSign() {
        return valueSign;
    }

    public void setValueSign(String valueSign) {
        this.valueSign = valueSign;
    }

    public String getIsMultiplierActive() {
        return isMultiplierActive;
    }

    public void setIsMultiplierActive(String isMultiplierActive) {
        this.isMultiplierActive = isMultiplierActive;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
