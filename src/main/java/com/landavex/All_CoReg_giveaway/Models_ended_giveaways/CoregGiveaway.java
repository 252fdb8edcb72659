/*
 * Describes one ended giveaway from the "coregGiveaways" array of the ended-giveaways Data, which
 * is read into EndedGiveawaysModel. It repeats the fields of the Models_All_CoReg class of the
 * same name and adds a nested winnerData object, which Gson builds from the matching JSON object.
 * Both classes share a simple name, so code that uses both must refer to one of them by its full
 * package path.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoregGiveaway {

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
    @SerializedName("endDatetime")
    @Expose
    private String endDatetime;
    /**
     * Null when the JSON has no "winnerData" key or its value is null, so check it before reading
     * from it.
     */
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

    public WinnerData getWinnerData() {
        return winnerData;
    }

    public void setWinnerData(WinnerData winnerData) {
        this.winnerData = winnerData;
    }



}
