/*
 * Wraps the single "giveawayCoreg" object of a response body. Gson builds it as a GiveawayCoreg
 * and leaves the field null if the key is missing.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("giveawayCoreg")
    @Expose
    private GiveawayCoreg giveawayCoreg;

    public GiveawayCoreg getGiveawayCoreg() {
        return giveawayCoreg;
    }

    public void setGiveawayCoreg(GiveawayCoreg giveawayCoreg) {
        this.giveawayCoreg = giveawayCoreg;
    }

}
