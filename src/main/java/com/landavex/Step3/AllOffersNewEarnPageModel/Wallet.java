/*
 * Holds the user's current balance and lifetime total as boxed Integers parsed by Gson; each is
 * null when its key is absent, and nothing ties the two together.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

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
