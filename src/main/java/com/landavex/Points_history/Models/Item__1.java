/*
 * Gson model of one reward entry, shared by CompletedRewards and PendingRewards. It holds the id,
 * description, release and creation times as raw strings, a boxed points amount and a nested
 * ClickActivity.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item__1 {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as the string the server sends; no date parsing happens here.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("pointsAmount")
    @Expose
    private Integer pointsAmount;
    /**
     * Null when the entry has no clickActivity object, so check it before calling getEventId.
     */
    @SerializedName("clickActivity")
    @Expose
    private ClickActivity clickActivity;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getPointsAmount() {
        return pointsAmount;
    }

    public ClickActivity getClickActivity() {
        return clickActivity;
    }

}
