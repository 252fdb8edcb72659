/*
 * Holds the two integer amounts read from the "wallet" object of the ended-giveaways Data:
 * "amount" and "lifetimeAmount". Both are boxed Integers, so either one is null when its key is
 * missing from the JSON.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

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
