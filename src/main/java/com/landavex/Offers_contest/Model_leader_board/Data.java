/*
 * Gson-mapped body of a leaderboard response, filled from the JSON keys maximumPoints, pagination
 * and contestsData. It reuses the MaximumPoints, Pagination and ContestsDatum types from the
 * weekly offers contest package. Values go in and out through plain getters and setters, with no
 * defaults or checks.
 */
package com.landavex.Offers_contest.Model_leader_board;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.Offers_contest.Models_offers_contest_weekly.MaximumPoints;
import com.landavex.Offers_contest.Models_offers_contest_weekly.Pagination;

import java.util.List;

public class Data {

    @SerializedName("maximumPoints")
    @Expose
    private MaximumPoints maximumPoints;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    /**
     * Starts as null, not as an empty list, so a reply without contestsData leaves null here and
     * callers must check it before iterating.
     */
    @SerializedName("contestsData")
    @Expose
    private List<ContestsDatum> contestsData = null;

    public List<ContestsDatum> getContestsData() {
        return contestsData;
    }

    public void setContestsData(List<ContestsDatum> contestsData) {
        this.contestsData = contestsData;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public MaximumPoints getMaximumPoints() {
        return maximumPoints;
    }

    public void setMaximumPoints(MaximumPoints maximumPoints) {
        this.maximumPoints = maximumPoints;
    }
}
