/*
 * Gson wrapper that holds the single giveawayPoint object parsed from a JSON payload, with a plain
 * getter and setter.
 */
package com.landavex.All_CoReg_giveaway.Models_point_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

@SerializedName("giveawayPoint")
@Expose
private GiveawayPoint giveawayPoint;

public GiveawayPoint getGiveawayPoint() {
return giveawayPoint;
}

public void setGiveawayPoint(GiveawayPoint giveawayPoint) {
this.giveawayPoint = giveawayPoint;
}

}
