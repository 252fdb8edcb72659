package com.landavex.Luckie_wheel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slice of the wheel ("wheelOptions"): its id (the spin's winnerSectionInfo.id names it), its
 * colour ("#RRGGBB") and its text.
 */
public class WheelOption {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

}
