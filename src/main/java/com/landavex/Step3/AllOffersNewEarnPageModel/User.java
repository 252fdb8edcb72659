/*
 * Gson model of the "user" block: an email string and five Boolean flags, each with a getter and
 * setter. Each flag has three possible states: true, false, and null when its key is missing.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "user" of the get_all_offers answer.
 */
public class User {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Using a Boolean flag directly in an if statement unboxes it and throws NullPointerException
     * when the key was absent; Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("isEmailVerified")
    @Expose
    private Boolean isEmailVerified;
    @SerializedName("isMRProfileCompleted")
    @Expose
    private Boolean isMRProfileCompleted;
    @SerializedName("isNeedToForceVerification")
    @Expose
    private Boolean isNeedToForceVerification;
    @SerializedName("isNeedToShowClaimPromoPopup")
    @Expose
    private Boolean isNeedToShowClaimPromoPopup;
    /**
     * The server sends this flag already worked out; no dates are compared in this class.
     */
    @SerializedName("isMoreThanFiveDaysFromRegistrationPast")
    @Expose
    private Boolean isMoreThanFiveDaysFromRegistrationPast;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getIsEmailVerified() {
        return isEmailVerified;
    }

    public void setIsEmailVerified(Boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public Boolean getIsMRProfileCompleted() {
        return isMRProfileCompleted;
    }

    public void setIsMRProfileCompleted(Boolean isMRProfileCompleted) {
        this.isMRProfileCompleted = isMRProfileCompleted;
    }

    public Boolean getIsNeedToForceVerification() {
        return isNeedToForceVerification;
    }

    public void setIsNeedToForceVerification(Boolean isNeedToForceVerification) {
        this.isNeedToForceVerification = isNeedToForceVerification;
    }

    public Boolean getIsNeedToShowClaimPromoPopup() {
        return isNeedToShowClaimPromoPopup;
    }

    public void setIsNeedToShowClaimPromoPopup(Boolean isNeedToShowClaimPromoPopup) {
        this.isNeedToShowClaimPromoPopup = isNeedToShowClaimPromoPopup;
    }

    public Boolean getIsMoreThanFiveDaysFromRegistrationPast() {
        return isMoreThanFiveDaysFromRegistrationPast;
    }

    public void setIsMoreThanFiveDaysFromRegistrationPast(Boolean isMoreThanFiveDaysFromRegistrationPast) {
        this.isMoreThanFiveDaysFromRegistrationPast = isMoreThanFiveDaysFromRegistrationPast;
    }

}
