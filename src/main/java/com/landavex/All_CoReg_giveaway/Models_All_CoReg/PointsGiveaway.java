/*
 * Holds one entry of the "pointsGiveaways" array. It has the same id, subtitle, image and
 * winner-count fields as CoregGiveaway in this package, but it has no end time and adds a price to
 * enter. Gson fills each field from the JSON key named in its @SerializedName and leaves the field
 * null when that key is absent.
 */
package com.landavex.All_CoReg_giveaway.Models_All_CoReg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsGiveaway {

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
     * Null if the response omits it, and auto-unboxing it to int would then throw
     * NullPointerException.
     */
    @SerializedName("priceToEnter")
    @Expose
    private Integer priceToEnter;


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

    public Integer getPriceToEnter() {
        return priceToEnter;
    }

    public void setPriceToEnter(Integer priceToEnter) {
        this.priceToEnter = priceToEnter;
    }



}
