package com.landavex.Offers_contest.Models_offers_contest_weekly;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard row. The leaderboards read username, amount, possibleWin and quantity; the
 * where-you-rank list reads username, quantity and position, which go straight into setText.
 */
public class ContestsDatum {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("possibleWin")
    @Expose
    private String possibleWin;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("position")
    @Expose
    private String position;

    public String getUsername() {
        return username;
    }

    public String getAmount() {
        return amount;
    }

    public String getPossibleWin() {
        return possibleWin;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPosition() {
        return position;
    }
}
