/*
 * Holds the data part of a one-shop offers response as Gson reads it: a wallet, a single
 * advertiser, the sorted offers and the top legacy categories. Only topLegacyCategories has a
 * non-null default, so callers must check the other three for null before use.
 */
package com.landavex.Shop_and_earn_cash_back.Models.One_shop_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.SortedOffer;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Wallet;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.Advertiser;
import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet and SortedOffer are the Featured_shop_by_ID classes, Advertiser the Featured_shops one, and
 * TopLegacyCategories the one from the parent Models package.
 */
public class Data {

    /**
     * Null whenever the response carries no wallet key.
     */
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("advertiser")
    @Expose
    private Advertiser advertiser;
    /**
     * Starts as null, unlike topLegacyCategories, so a response without sortedOffers leaves null
     * here, and iterating it without a check throws NullPointerException.
     */
    @SerializedName("sortedOffers")
    @Expose
    private List<SortedOffer> sortedOffers = null;

    /**
     * Empty by default, so a missing key still gives an empty list; an explicit JSON null
     * overwrites it with null.
     */
    @SerializedName("topLegacyCategories")
    @Expose
    private List<TopLegacyCategories> topLegacyCategories = new ArrayList<TopLegacyCategories>();


    public List<TopLegacyCategories> getTopLegacyCategories() {
        return topLegacyCategories;
    }

    public void setTopLegacyCategories(List<TopLegacyCategories> topLegacyCategories) {
        this.topLegacyCategories = topLegacyCategories;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes what every other holder of
     * this object sees.
     */
    public List<SortedOffer> getSortedOffers() {
        return sortedOffers;
    }

    public void setSortedOffers(List<SortedOffer> sortedOffers) {
        this.sortedOffers = sortedOffers;
    }

}
