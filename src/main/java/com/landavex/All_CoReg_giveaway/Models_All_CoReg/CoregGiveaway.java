/*
 * Holds one entry of the "coregGiveaways" array that Gson builds from a JSON response, and
 * Models_All_CoReg.Data keeps a list of these. Each field's @SerializedName gives the JSON key it
 * is read from and written to. @Expose matters only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.landavex.All_CoReg_giveaway.Models_All_CoReg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoregGiveaway {

    /**
     * Boxed Integer, so a missing or null "id" stays null, and unboxing it to int in a caller
     * would then throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("backgroundImg")
    @Expose
    private String backgroundImg;
    @SerializedName("winnersCount")
    @Expose
    private Integer winnersCount;
    /**
     * Kept as the raw JSON string, and nothing here parses it, so any date handling is left to the
     * caller.
     */
    @SerializedName("endDatetime")
    @Expose
    private String endDatetime;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public Integer getWinnersCount() {
        return winnersCount;
    }

    public void setWinnersCount(Integer winnersCount) {
        this.winnersCount = winnersCount;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }



}
