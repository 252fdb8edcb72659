/*
 * Gson model of an offer's type, reduced to its name; a missing key leaves it null, and the setter
 * allows building one by hand.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "offerType" of an offer.
 */
public class OfferType {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
