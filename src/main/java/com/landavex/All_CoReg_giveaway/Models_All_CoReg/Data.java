/*
 * Groups the two giveaway lists of a response body: "coregGiveaways" becomes CoregGiveaway objects
 * and "pointsGiveaways" becomes PointsGiveaway objects, both from this same package.
 */
package com.landavex.All_CoReg_giveaway.Models_All_CoReg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null, not empty, when the key is missing from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("coregGiveaways")
    @Expose
    private List<CoregGiveaway> coregGiveaways = null;
    @SerializedName("pointsGiveaways")
    @Expose
    private List<PointsGiveaway> pointsGiveaways = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<CoregGiveaway> getCoregGiveaways() {
        return coregGiveaways;
    }

    public void setCoregGiveaways(List<CoregGiveaway> coregGiveaways) {
        this.coregGiveaways = coregGiveaways;
    }

    public List<PointsGiveaway> getPointsGiveaways() {
        return pointsGiveaways;
    }

    public void setPointsGiveaways(List<PointsGiveaway> pointsGiveaways) {
        this.pointsGiveaways = pointsGiveaways;
    }


}
