/*
 * Gson model of the step-two events. It holds the event list under "eventsList" together with the
 * "doneQuantity" and "allQuantity" counts. The list is stored and returned as the same reference.
 * Any key missing from the JSON leaves its field null, so callers that unbox the Integer counts
 * must handle null.
 */
package com.landavex.Step2.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;

import java.util.List;

public class Step2Event {
    @SerializedName("eventsList")
    @Expose
    private List<EventsList> eventsLists = null;

    public List<EventsList> getEventsLists() {
        return eventsLists;
    }

    public void setEventsLists(List<EventsList> eventsLists) {
        this.eventsLists = eventsLists;
    }

    public Integer getDoneQuantity() {
        return doneQuantity;
    }

    public void setDoneQuantity(Integer doneQuantity) {
        this.doneQuantity = doneQuantity;
    }

    public Integer getAllQuantity() {
        return allQuantity;
    }

    public void setAllQuantity(Integer allQuantity) {
        this.allQuantity = allQuantity;
    }

    @SerializedName("doneQuantity")
    @Expose
    private Integer doneQuantity;

    @SerializedName("allQuantity")
    @Expose
    private Integer allQuantity;
}
