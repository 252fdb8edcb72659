/*
 * Holds two wallet counts that Gson reads from a wallet object, the current amount and
 * lifetimeAmount; both are Integer, so either is null when its key is missing, and unboxing it
 * then throws NullPointerException.
 */
package com.landavex.Withdraw_points.Models_gift_card;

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
