/*
 * Gson model of a page of referred users. It holds the Referral list and a Pagination object taken
 * from the weekly offers-contest models, and either is null when its key is missing.
 */
package com.landavex.Referals.Models_referral_get_users;

import com.landavex.Offers_contest.Models_offers_contest_weekly.Pagination;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("referrals")
    @Expose
    private List<Referral> referrals;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<Referral> getReferrals() {
        return referrals;
    }

    public Pagination getPagination() {
        return pagination;
    }

}
