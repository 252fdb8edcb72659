/*
 * Holds one event of an offer as parsed by Gson: its name, its currency count as text and its
 * completion flag; Adapter_tasks_offer_requirments reads the first two.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @SerializedName("eventName")
    @Expose
    private String eventName;

    @SerializedName("currencyCount")
    @Expose
    private String currencyCount;
    /**
     * An Integer rather than a Boolean, so it can be null when the key is absent.
     */
    @SerializedName("isCompleted")
    @Expose
    private Integer isCompleted;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getCurrencyCount() {
        return currencyCount;
    }

    public void setCurrencyCount(String currencyCount) {
        this.currencyCount = currencyCount;
    }

    public Integer getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Integer isCompleted) {
        this.isCompleted = isCompleted;
    }

}
