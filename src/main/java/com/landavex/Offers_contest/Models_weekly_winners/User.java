package com.landavex.Offers_contest.Models_weekly_winners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The winner of a row, shared by the weekly, monthly and referral winner models.
 */
public class User {

    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("username")
    @Expose
    private String username;

    public String getProfileImage() {
        return profileImage;
    }

    public String getUsername() {
        return username;
    }
}
