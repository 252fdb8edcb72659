/*
 * One click entry read from JSON by Gson: its id, createdAt text, type and whether a complaint
 * ticket may be opened. Only that flag has a setter, so it can be changed after parsing.
 */
package com.landavex.Points_history.Clicks_activity_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClicksActivity {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Being a primitive, this flag reads as false when the key is missing, while the Integer id
     * stays null instead.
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

    public String getType() {
        return type;
    }

    public boolean getIsComplainTicketMayBeCreated() {
        return isComplainTicketMayBeCreated;
    }

    public void setIsComplainTicketMayBeCreated(boolean isComplainTicketMayBeCreated) {
        this.isComplainTicketMayBeCreated = isComplainTicketMayBeCreated;
    }

}
