/*
 * Gson model that wraps the Item entries under "items"; the list is null when that key is absent.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClicksActivities {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

}
