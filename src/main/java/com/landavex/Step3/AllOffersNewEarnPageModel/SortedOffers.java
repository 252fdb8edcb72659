/*
 * Wraps the offer list under "offers" with no default value, unlike the shop models' empty lists,
 * so a missing key leaves it null and callers must check before iterating.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * "sortedOffers": the page of offers asked for.
 */
public class SortedOffers {

    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

}
