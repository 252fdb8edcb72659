/*
 * Holds the referral payload that Gson fills from JSON: a list of referred users under
 * "referralsUser" and a summary under "referralsInfo".
 */
package com.landavex.Referals.Models_referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("referralsUser")
    @Expose
    private List<ReferralsUser> referralsUser = null;
    @SerializedName("referralsInfo")
    @Expose
    private ReferralsInfo referralsInfo;

    public List<ReferralsUser> getReferralsUser() {
        return referralsUser;
    }

    public void setReferralsUser(List<ReferralsUser> referralsUser) {
        this.referralsUser = referralsUser;
    }

    public ReferralsInfo getReferralsInfo() {
        return referralsInfo;
    }

    public void setReferralsInfo(ReferralsInfo referralsInfo) {
        this.referralsInfo = referralsInfo;
    }

}
