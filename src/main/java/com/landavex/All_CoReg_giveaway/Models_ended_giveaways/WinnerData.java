/*
 * Gson model read from the four JSON keys named in @SerializedName; @Expose includes them when
 * Gson is built to skip unexposed fields. All fields are boxed, so a missing key reads back as
 * null, and there are no setters.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's result in an ended giveaway: a message, whether they won, and what.
 */
public class WinnerData {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("isWinner")
    @Expose
    private Boolean isWinner;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("amountDescription")
    @Expose
    private String amountDescription;

    public String getMessage() {
        return message;
    }

    public Boolean getIsWinner() {
        return isWinner;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getAmountDescription() {
        return amountDescription;
    }
}
