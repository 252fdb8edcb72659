/*
 * Holds the user's current and lifetime amounts as Gson reads them from the amount and
 * lifetimeAmount keys. Both are Integer, so an absent key leaves null, and a value outside int
 * range fails parsing.
 */
package com.landavex.Loot_chests.Models.Chest_model;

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
