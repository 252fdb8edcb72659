/*
 * Holds one page of click-activity entries and its pagination details, which Gson fills from the
 * "clicksActivities" and "pagination" JSON keys.
 */
package com.landavex.Points_history.Clicks_activity_model;

import com.landavex.Offers_contest.Models_offers_contest_weekly.Pagination;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("clicksActivities")
    @Expose
    private List<ClicksActivity> clicksActivities = null;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<ClicksActivity> getClicksActivities() {
        return clicksActivities;
    }

    public void setClicksActivities(List<ClicksActivity> clicksActivities) {
        this.clicksActivities = clicksActivities;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
