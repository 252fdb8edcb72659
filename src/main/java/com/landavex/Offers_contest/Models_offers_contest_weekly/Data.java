/*
 * Gson holder for the weekly offers contest response: prize pool text, a referral link, pagination
 * and the contestsData list. Two getters patch missing values on read. getReferralLink turns null
 * into an empty string, and getTotalPrizePoolSum turns null into a fixed text default. Each writes
 * that value back into the field, so every later read returns the same value without checking
 * again.
 */
package com.landavex.Offers_contest.Models_offers_contest_weekly;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("totalPrizePool")
    @Expose
    private String totalPrizePool;
    @SerializedName("totalPrizePoolSum")
    @Expose
    private String totalPrizePoolSum;
    @SerializedName("referralLink")
    @Expose
    private String referralLink;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    @SerializedName("contestsData")
    @Expose
    private List<ContestsDatum> contestsData = null;

    /**
     * Never returns null. The first call with a missing link stores "" in the field, and later
     * calls return it directly.
     */
    public String getReferralLink() {
        try {
            if (referralLink == null) {
                referralLink = "";
            }
        } catch (Exception ignored) {
        }
        return referralLink;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    /**
     * A null sum becomes the literal text "50,000". It contains a comma, so Integer.parseInt on
     * this default would throw.
     */
    public String getTotalPrizePoolSum() {
        try{
            if(totalPrizePoolSum == null){
                totalPrizePoolSum = "50,000";
            }
        } catch (Exception ignore ){

        }


        return totalPrizePoolSum;
    }

    public void setTotalPrizePoolSum(String totalPrizePoolSum) {
        this.totalPrizePoolSum = totalPrizePoolSum;
    }

    /**
     * Unlike the sum, this getter has no default and returns null when the key was absent.
     */
    public String getTotalPrizePool() {
        return totalPrizePool;
    }

    public void setTotalPrizePool(String totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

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
}
