/*
 * Holds referral totals that Gson reads from JSON: a count, a link, lifetime earnings and pending
 * earnings, each with a getter and setter.
 */
package com.landavex.Referals.Models_referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralsInfo {

    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("referralLink")
    @Expose
    private String referralLink;
    @SerializedName("lifetimeEarnings")
    @Expose
    private double lifetimeEarnings;
    @SerializedName("pendingReferralEarnings")
    @Expose
    private Integer pendingReferralEarnings;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public double getLifetimeEarnings() {
        return lifetimeEarnings;
    }

    public void setLifetimeEarnings(double lifetimeEarnings) {
        this.lifetimeEarnings = lifetimeEarnings;
    }

    public Integer getPendingReferralEarnings() {
        return pendingReferralEarnings;
    }

    public void setPendingReferralEarnings(Integer pendingReferralEarnings) {
        this.pendingReferralEarnings = pendingReferralEarnings;
    }

}
