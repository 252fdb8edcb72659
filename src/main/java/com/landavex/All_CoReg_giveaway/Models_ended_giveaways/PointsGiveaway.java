/*
 * Describes one ended points giveaway from the "pointsGiveaways" array of the ended-giveaways
 * Data. It carries every field of the Models_All_CoReg PointsGiveaway, plus the end time and the
 * winnerData object that the ended CoregGiveaway in this package also holds. Gson sets each field
 * from the JSON key named in its @SerializedName and leaves it null when the key is missing.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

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
     * Raw string as sent in the JSON, with no parsing or time-zone handling here.
     */
    @SerializedName("endDatetime")
    @Expose
    private String endDatetime;
    /**
     * Boxed, so an absent price stays null rather than becoming 0, and callers that unbox it must
     * check first.
     */
    @SerializedName("priceToEnter")
    @Expose
    private Integer priceToEnter;
    @SerializedName("winnerData")
    @Expose
    private WinnerData winnerData;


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

    public Integer getPriceToEnter() {
        return priceToEnter;
    }

    public void setPriceToEnter(Integer priceToEnter) {
        this.priceToEnter = priceToEnter;
    }

    public WinnerData getWinnerData() {
        return winnerData;
    }

    public void setWinnerData(WinnerData winnerData) {
        this.winnerData = winnerData;
    }



}
