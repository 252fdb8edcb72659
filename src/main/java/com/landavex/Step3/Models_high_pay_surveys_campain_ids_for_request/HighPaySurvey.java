package com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of high_pay_surveys_by_url for one group: details and data with the campaign ids to ask next.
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
