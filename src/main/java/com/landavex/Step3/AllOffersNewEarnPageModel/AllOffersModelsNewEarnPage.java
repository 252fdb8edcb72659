/*
 * Gson model of the get_all_offers answer, combining the shared Details object, this package's
 * Data and a status code. Setters let code build or change it after parsing.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of get_all_offers: details, data and the HTTP-like code (424: phone confirmation needed).
 */
public class AllOffersModelsNewEarnPage {

    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive int, so an answer without a code key leaves it at 0, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("code")
    @Expose
    private int code;

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
