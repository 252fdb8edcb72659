/*
 * Gson model of one completed reward: a description, the creation time as the raw string the
 * server sends, and a points amount. Any key missing from the JSON leaves its field null.
 */
package com.landavex.Points_history.Complete_reward_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedReward {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Boxed, so a missing pointsAmount is null; unboxing it to an int would throw
     * NullPointerException.
     */
    @SerializedName("pointsAmount")
    @Expose
    private Integer pointsAmount;

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getPointsAmount() {
        return pointsAmount;
    }

}
