/*
 * Gson fills offers from the "offers" key as a list of this package's Offer; the field is null,
 * not empty, when the key is missing.
 */
package com.landavex.Step3.Models_high_pay_surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * "highPaySurveys": the survey offers.
 */
public class HighPaySurveys {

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
