/*
 * Holds one survey group. The url and isMainPaged values come from JSON, while the display flag,
 * counter and offer list start at false, 0 and an empty list, and getOffers returns that list
 * itself.
 */
package com.landavex.Step3.Model_group_urls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.Models_high_pay_surveys.Offer;

import java.util.ArrayList;
import java.util.List;

public class ApiUserSurveysGroupsForMainPage {

    private Boolean isDisplayed = false;

    private int countNumber = 0;

    /**
     * Uses the Offer type from the high-pay-surveys models, not either Offer class in Step3.Models
     * or Model_show_all.
     */
    private List<Offer> offers = new ArrayList<>();


    public Boolean getDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(Boolean displayed) {
        isDisplayed = displayed;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("isMainPaged")
    @Expose
    private Boolean isMainPaged;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getIsMainPaged() {
        return isMainPaged;
    }

    public void setIsMainPaged(Boolean isMainPaged) {
        this.isMainPaged = isMainPaged;
    }

}
