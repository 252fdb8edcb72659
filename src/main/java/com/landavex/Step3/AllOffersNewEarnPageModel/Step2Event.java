/*
 * Holds the step-two progress block parsed by Gson: a list of EventsList entries and two counts.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Step2Event {

    /**
     * The JSON key is eventsList; the field name can change freely, but the annotation string must
     * keep matching the server's key.
     */
    @SerializedName("eventsList")
    @Expose
    private List<EventsList> eventsLists;
    /**
     * The two counts are independent; nothing here keeps doneQuantity at or below allQuantity.
     */
    @SerializedName("doneQuantity")
    @Expose
    private Integer doneQuantity;
    @SerializedName("allQuantity")
    @Expose
    private Integer allQuantity;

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
}
