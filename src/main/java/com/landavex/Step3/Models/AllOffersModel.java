/*
 * Gson model that holds the shared Details object, named by its full package path, and this
 * package's Data.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the old earn page's leveling request.
 */
public class AllOffersModel {

    /**
     * Null when the answer has no details key, as is data without its key.
     */
    @SerializedName("details")
    @Expose
    private com.landavex.Details details;
    @SerializedName("data")
    @Expose
    private Data data;

    public com.landavex.Details getDetails() {
        return details;
    }

    public void setDetails(com.landavex.Details details) {
        this.details = details;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
