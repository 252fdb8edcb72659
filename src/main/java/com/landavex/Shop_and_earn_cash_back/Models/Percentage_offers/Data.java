/*
 * Gson model for the data object of the percentage-offers response: a wallet plus lists of sorted
 * offers, legacy categories, filter options, sort parameters and top legacy categories. Every list
 * starts as an empty ArrayList, so when the JSON omits a key the getter returns an empty list
 * rather than null. Getters hand out the live list, so a caller that adds or removes items changes
 * this object.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("wallet")
    @Expose
    private com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Wallet wallet;
    @SerializedName("sortedOffers")
    @Expose
    private List<SortedOffer> sortedOffers = new ArrayList<>();
    @SerializedName("legacyCategories")
    @Expose
    private List<LegacyCategory> legacyCategories = new ArrayList<>();
    @SerializedName("filtersOptions")
    @Expose
    private List<FiltersOption> filtersOptions = new ArrayList<>();
    @SerializedName("sortParams")
    @Expose
    private List<String> sortParams = new ArrayList<>();

    @SerializedName("topLegacyCategories")
    @Expose
    private List<TopLegacyCategories> topLegacyCategories = new ArrayList<>();


    public List<TopLegacyCategories> getTopLegacyCategories() {
        return topLegacyCategories;
    }

    /**
     * Setters replace the list reference outright, so passing null makes the matching getter
     * return null.
     */
    public void setTopLegacyCategories(List<TopLegacyCategories> topLegacyCategories) {
        this.topLegacyCategories = topLegacyCategories;
    }

    public com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Wallet getWallet() {
        return wallet;
    }

    public void setWallet(com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Wallet wallet) {
        this.wallet = wallet;
    }

    public List<SortedOffer> getSortedOffers() {
        return sortedOffers;
    }

    public void setSortedOffers(List<SortedOffer> sortedOffers) {
        this.sortedOffers = sortedOffers;
    }

    public List<LegacyCategory> getLegacyCategories() {
        return legacyCategories;
    }

    public void setLegacyCategories(List<LegacyCategory> legacyCategories) {
        this.legacyCategories = legacyCategories;
    }

    public List<FiltersOption> getFiltersOptions() {
        return filtersOptions;
    }

    public void setFiltersOptions(List<FiltersOption> filtersOptions) {
        this.filtersOptions = filtersOptions;
    }

    public List<String> getSortParams() {
        return sortParams;
    }

    public void setSortParams(List<String> sortParams) {
        this.sortParams = sortParams;
    }
}
