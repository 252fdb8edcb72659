/*
 * Carries a wallet's current amount as an int and its lifetime amount as text, both read from JSON
 * by Gson.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    /**
     * A primitive int, so a missing or null amount reads as 0, and a non-integer value fails the
     * parse.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("lifetimeAmount")
    @Expose
    private String lifetimeAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getLifetimeAmount() {
        return lifetimeAmount;
    }

    public void setLifetimeAmount(String lifetimeAmount) {
        this.lifetimeAmount = lifetimeAmount;
    }

}
