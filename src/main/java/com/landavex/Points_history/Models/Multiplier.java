/*
 * Holds a multiplier value and its remaining seconds, which Gson maps from "value" and
 * "secondsLeft". Both are kept as Strings, so callers must parse them. Being Serializable lets the
 * object travel in an Intent or Bundle.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Multiplier implements Serializable{

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("secondsLeft")
    @Expose
    private String secondsLeft;

    public String getSecondsLeft() {
        return secondsLeft;
    }

    public void setSecondsLeft(String secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
