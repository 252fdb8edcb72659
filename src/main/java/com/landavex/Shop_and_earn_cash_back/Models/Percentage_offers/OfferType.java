package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an offer type; its name heads an offer group.
 */
public class OfferType {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
