/*
 * Gson model for the wallet object, holding the current amount and the lifetime amount. Both are
 * boxed Integers with no defaults, so they stay null when the JSON omits them.
 */
package com.landavex.Step3.Models_high_pay_surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet  {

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
