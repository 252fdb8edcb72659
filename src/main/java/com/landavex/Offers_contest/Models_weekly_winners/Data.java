/*
 * Gson wrapper whose single field is filled from the JSON key weeklyContests. It stays null when
 * that key is absent.
 */
package com.landavex.Offers_contest.Models_weekly_winners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("weeklyContests")
    @Expose
    private List<WeeklyContest> weeklyContests = null;

    public List<WeeklyContest> getWeeklyContests() {
        return weeklyContests;
    }

    public void setWeeklyContests(List<WeeklyContest> weeklyContests) {
        this.weeklyContests = weeklyContests;
    }

}
