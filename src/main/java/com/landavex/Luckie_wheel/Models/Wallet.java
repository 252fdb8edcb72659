/*
 * Holds a wallet's current and lifetime amounts, read by Gson from the "amount" and
 * "lifetimeAmount" keys.
 */
package com.landavex.Luckie_wheel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    /**
     * Both amounts are boxed Integer, so a missing key gives null rather than 0, and callers that
     * unbox must check first.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("lifetimeAmount")
    @Expose
    private Integer lifetimeAmount;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getLifetimeAmount() {
        return lifetimeAmount;
    }

    public void setLifetimeAmount(Integer lifetimeAmount) {
        this.lifetimeAmount = lifetimeAmount;
    }

}
