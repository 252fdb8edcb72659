/*
 * Gson model of completed rewards: a points figure and the Item__1 entries. A missing key leaves
 * its field null, so check before unboxing points or iterating items.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompletedRewards {

    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("items")
    @Expose
    private List<Item__1> items;

    public Integer getPoints() {
        return points;
    }

    public List<Item__1> getItems() {
        return items;
    }

}
