/*
 * Wraps one amount that Gson reads from the JSON key "amount", kept as a string rather than a
 * number.
 */
package com.landavex.Offers_contest.Models_offers_contest_weekly;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaximumPoints {

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }
}
