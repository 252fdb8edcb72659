/*
 * Gson model of one country option, read from the JSON id and name; each stays null when its key
 * is missing.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
