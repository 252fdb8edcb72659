/*
 * Gson model of one giveaway response, read only through getters. Besides its text fields it nests
 * an end-time breakdown, user details, a country list with the user's country id, and the
 * PrizeBreakdown tiers that the prize adapters bind.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One free-entry giveaway with the entry form's prefill (user details, countries).
 */
public class GiveawayCoreg {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("backgroundItemImg")
    @Expose
    private String backgroundItemImg;
    @SerializedName("winnersCount")
    @Expose
    private Integer winnersCount;
    /**
     * The end time stays as the raw server string; no date parsing happens in this model.
     */
    @SerializedName("endDatetime")
    @Expose
    private String endDatetime;
    @SerializedName("endDateTimeHumanReadable")
    @Expose
    private EndDateTimeHumanReadable endDateTimeHumanReadable;
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    /**
     * Gson sets a field only when its key is present, so without "countries" or "prizeBreakdown"
     * the list stays null and callers must check before iterating.
     */
    @SerializedName("countries")
    @Expose
    private List<Country> countries = null;
    /**
     * Kept apart from countries; nothing here checks that it matches one of their ids.
     */
    @SerializedName("userCountryId")
    @Expose
    private Integer userCountryId;
    @SerializedName("prizeBreakdown")
    @Expose
    private List<PrizeBreakdown> prizeBreakdown = null;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getBackgroundItemImg() {
        return backgroundItemImg;
    }

    public Integer getWinnersCount() {
        return winnersCount;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public EndDateTimeHumanReadable getEndDateTimeHumanReadable() {
        return endDateTimeHumanReadable;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Country> getCountries() {
        return countries;
    }

    public Integer getUserCountryId() {
        return userCountryId;
    }

    public List<PrizeBreakdown> getPrizeBreakdown() {
        return prizeBreakdown;
    }
}
