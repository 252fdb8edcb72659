/*
 * Represents one page of pending rewards and the pagination data returned with it, read by Gson
 * from the "pendingRewards" and "pagination" keys.
 */
package com.landavex.Points_history.Pending_model;

import com.landavex.Offers_contest.Models_offers_contest_weekly.Pagination;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("pendingRewards")
    @Expose
    private List<PendingReward> pendingRewards = null;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<PendingReward> getPendingRewards() {
        return pendingRewards;
    }

    public void setPendingRewards(List<PendingReward> pendingRewards) {
        this.pendingRewards = pendingRewards;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
