/*
 * Gson wrapper holding one list of WeeklyContestReferral entries.
 */
package com.landavex.Offers_contest.Models_month_winners_referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Gson fills this field from the JSON key referralsContests, whatever the field or accessor
     * names say, so only that key string decides what is read.
     */
    @SerializedName("referralsContests")
    @Expose
    private List<WeeklyContestReferral> weeklyContestReferrals = null;

    public List<WeeklyContestReferral> getWeeklyContestsReferral() {
        return weeklyContestReferrals;
    }

    public void setWeeklyContestsReferral(List<WeeklyContestReferral> weeklyContestReferrals) {
        this.weeklyContestReferrals = weeklyContestReferrals;
    }

}
