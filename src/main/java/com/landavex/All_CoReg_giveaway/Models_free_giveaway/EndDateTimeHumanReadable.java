/*
 * Gson model holding days, hours and minutes as separate boxed integers. A missing key leaves null
 * rather than zero, and nothing here combines or normalises the parts.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Time left until the giveaway ends.
 */
public class EndDateTimeHumanReadable {

    @SerializedName("days")
    @Expose
    private Integer days;
    @SerializedName("hours")
    @Expose
    private Integer hours;
    @SerializedName("minutes")
    @Expose
    private Integer minutes;

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMinutes() {
        return minutes;
    }
}
