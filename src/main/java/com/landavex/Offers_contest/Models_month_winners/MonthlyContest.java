/*
 * One row of a monthly contest result list as Gson reads it: a placing, won points and earned
 * points, a completes count, and the winner's User record. User is imported from the weekly
 * winners package, so both lists share one user shape. Getters and setters pass values through
 * unchanged.
 */
package com.landavex.Offers_contest.Models_month_winners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Offers_contest.Models_weekly_winners.User;

public class MonthlyContest {

    /**
     * position, winPoints and earnPoints are kept as Strings, so any sorting or arithmetic needs
     * parsing by the caller.
     */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("winPoints")
    @Expose
    private String winPoints;
    @SerializedName("earnPoints")
    @Expose
    private String earnPoints;
    /**
     * This is a boxed Integer, so it stays null when the JSON lacks completes, and unboxing it to
     * int would then throw.
     */
    @SerializedName("completes")
    @Expose
    private Integer completes;
    @SerializedName("user")
    @Expose
    private User user;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWinPoints() {
        return winPoints;
    }

    public void setWinPoints(String winPoints) {
        this.winPoints = winPoints;
    }

    public String getEarnPoints() {
        return earnPoints;
    }

    public void setEarnPoints(String earnPoints) {
        this.earnPoints = earnPoints;
    }

    public Integer getCompletes() {
        return completes;
    }

    public void setCompletes(Integer completes) {
        this.completes = completes;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
