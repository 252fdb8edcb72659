package com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one offer group of a shop.
 */
public class SortedOffer {

    @SerializedName("offers")
    @Expose
    private List<Offer> offers = new ArrayList<>();

    public List<Offer> getOffers() {
        return offers;
    }
}
