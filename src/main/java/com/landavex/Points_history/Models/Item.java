/*
 * Gson model of one entry in ClicksActivities' items: id, the raw createdAt string, the
 * description, and the isComplainTicketMayBeCreated flag.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive boolean, so a missing key reads as false. It is the only field with a setter, so
     * other code can change it after parsing.
     */
    @SerializedName("isComplainTicketMayBeCreated")
    @Expose
    private boolean isComplainTicketMayBeCreated;

    public Integer getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public boolean getIsComplainTicketMayBeCreated() {
        return isComplainTicketMayBeCreated;
    }

    public void setIsComplainTicketMayBeCreated(boolean isComplainTicketMayBeCreated) {
        this.isComplainTicketMayBeCreated = isComplainTicketMayBeCreated;
    }

}
