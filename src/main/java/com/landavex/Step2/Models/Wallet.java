/*
 * Gson model of a wallet with a current "amount" and a "lifetimeAmount". Both are boxed Integers
 * and stay null when missing from the JSON.
 */
package com.landavex.Step2.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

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
