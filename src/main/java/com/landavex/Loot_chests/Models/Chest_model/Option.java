package com.landavex.Loot_chests.Models.Chest_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward a chest of a tier may hold: amount, short unit ("P", "%") and full text.
 */
public class Option {

    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("rewardTextShorten")
    @Expose
    private String rewardTextShorten;
    @SerializedName("rewardText")
    @Expose
    private String rewardText;

    public Integer getAmount() {
        return amount;
    }

    public String getRewardTextShorten() {
        return rewardTextShorten;
    }

    public String getRewardText() {
        return rewardText;
    }

}
