/*
 * Gson model of one referred user: the profile image URL, username, raw createdAt string and the
 * yourEarnings amount.
 */
package com.landavex.Referals.Models_referral_get_users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral {

    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Boxed Integer, so a missing yourEarnings is null; unboxing it for display throws
     * NullPointerException.
     */
    @SerializedName("yourEarnings")
    @Expose
    private Integer yourEarnings;

    public String getProfileImage() {
        return profileImage;
    }

    public String getUsername() {
        return username;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getYourEarnings() {
        return yourEarnings;
    }

}
