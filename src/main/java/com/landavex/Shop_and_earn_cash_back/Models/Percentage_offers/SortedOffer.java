package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one offer group: its type, how many offers it holds, and the offers.
 */
public class SortedOffer {

    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("offerType")
    @Expose
    private OfferType offerType;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = new ArrayList<>();

    public Integer getQuantity() {
        return quantity;
    }

    public OfferType getOfferType() {
        return offerType;
    }

    public List<Offer> getOffers() {
        return offers;
    }
}
