/*
 * Gson fills wallet and advertiser from their keys and leaves them null when they are absent. The
 * advertiser type comes from the Featured_shops models.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.Advertiser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one shop's data block: the shop, its offers (in groups) and the wallet.
 */
public class Data {

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("advertiser")
    @Expose
    private Advertiser advertiser;
    /**
     * Starts as an empty list, so a missing key still allows iteration, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("sortedOffers")
    @Expose
    private List<SortedOffer> sortedOffers = new ArrayList<>();

    public Wallet getWallet() {
        return wallet;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public List<SortedOffer> getSortedOffers() {
        return sortedOffers;
    }
}
