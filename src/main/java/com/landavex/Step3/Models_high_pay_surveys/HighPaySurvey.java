/*
 * Gson maps the answer's two top-level keys, details and data, onto the shared Details type and
 * this package's Data; either stays null when its key is absent, so callers check before reading.
 */
package com.landavex.Step3.Models_high_pay_surveys;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of high_pay_surveys_by_url (fallback): details and data.
 */
public class HighPaySurvey {

    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("data")
    @Expose
    private Data data;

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

}
