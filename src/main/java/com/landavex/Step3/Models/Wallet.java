/*
 * Holds a wallet's current amount and lifetime amount as parsed from JSON, with no arithmetic or
 * checks.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    /**
     * Both are boxed and null when absent, so unboxing either without a check throws
     * NullPointerException.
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
