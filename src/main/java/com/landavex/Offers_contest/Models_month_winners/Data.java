/*
 * Gson wrapper whose only field is filled from the JSON key monthlyContests. It holds null when
 * that key is absent, so readers must check before use.
 */
package com.landavex.Offers_contest.Models_month_winners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("monthlyContests")
    @Expose
    private List<MonthlyContest> monthlyContests = null;

    public List<MonthlyContest> getMonthlyContests() {
        return monthlyContests;
    }

    public void setMonthlyContests(List<MonthlyContest> monthlyContests) {
        this.monthlyContests = monthlyContests;
    }

}
