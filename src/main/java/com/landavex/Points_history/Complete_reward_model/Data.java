/*
 * Carries one page of completed rewards plus the pagination block of the same response, both
 * mapped by Gson from the "completedRewards" and "pagination" keys.
 */
package com.landavex.Points_history.Complete_reward_model;

import com.landavex.Offers_contest.Models_offers_contest_weekly.Pagination;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("completedRewards")
    @Expose
    private List<CompletedReward> completedRewards = null;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<CompletedReward> getCompletedRewards() {
        return completedRewards;
    }

    public void setCompletedRewards(List<CompletedReward> completedRewards) {
        this.completedRewards = completedRewards;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
