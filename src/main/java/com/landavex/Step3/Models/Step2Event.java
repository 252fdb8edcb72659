/*
 * Holds progress for one step-two event group: a total count, a done count and the events behind
 * them, all filled by Gson and returned unchanged.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;

import java.util.List;

public class Step2Event {

    @SerializedName("allQuantity")
    @Expose
    private Integer allQuantity;

    @SerializedName("doneQuantity")
    @Expose
    private Integer doneQuantity;

    /**
     * The field name eventsLists differs from the JSON key eventsList, so renaming the field must
     * keep the annotation value. The getter and setter follow the field name, not the key.
     */
    @SerializedName("eventsList")
    @Expose
    private List<EventsList> eventsLists;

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
