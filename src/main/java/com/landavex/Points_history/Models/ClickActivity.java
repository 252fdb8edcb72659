/*
 * Gson model of a click activity that holds only its event id; a missing eventId key leaves the
 * int at 0.
 */
package com.landavex.Points_history.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickActivity {

    @SerializedName("eventId")
    @Expose
    private int eventId;

    public int getEventId() {
        return eventId;
    }

}
