/*
 * Gson model for one giveaway. Each field is filled from the JSON key named in its @SerializedName
 * annotation, and the getters and setters only read and write those fields, with no checks or
 * derived values. String fields carry the texts, Integer fields carry counts, price and status,
 * and prizeBreakdown holds a list of PrizeBreakdown entries. The numeric fields are boxed Integer,
 * so a key missing from the JSON leaves them null, and callers must check them before unboxing.
 */
package com.landavex.All_CoReg_giveaway.Models_point_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveawayPoint {

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("backgroundImg")
@Expose
private String backgroundImg;
@SerializedName("name")
@Expose
private String name;
@SerializedName("participantsRegistered")
@Expose
private Integer participantsRegistered;
@SerializedName("participantsLeft")
@Expose
private Integer participantsLeft;
@SerializedName("subtitle")
@Expose
private String subtitle;
@SerializedName("entriesPerUser")
@Expose
private Integer entriesPerUser;
@SerializedName("userParticipatedTimes")
@Expose
private Integer userParticipatedTimes;
@SerializedName("description")
@Expose
private String description;
@SerializedName("priceToEnter")
@Expose
private Integer priceToEnter;
@SerializedName("winnersCount")
@Expose
private Integer winnersCount;
@SerializedName("statusReadable")
@Expose
private String statusReadable;
/**
 * The numeric status sits beside statusReadable, and this model does not link or check the two, so
 * both are kept exactly as sent.
 */
@SerializedName("status")
@Expose
private Integer status;
/**
 * This field stays null, not an empty list, when the JSON has no prizeBreakdown key, so do a null
 * check before iterating.
 */
@SerializedName("prizeBreakdown")
@Expose
private List<PrizeBreakdown> prizeBreakdown = null;

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public String getBackgroundImg() {
return backgroundImg;
}

public void setBackgroundImg(String backgroundImg) {
this.backgroundImg = backgroundImg;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public Integer getParticipantsRegistered() {
return participantsRegistered;
}

public void setParticipantsRegistered(Integer participantsRegistered) {
this.participantsRegistered = participantsRegistered;
}

public Integer getParticipantsLeft() {
return participantsLeft;
}

public void setParticipantsLeft(Integer participantsLeft) {
this.participantsLeft = participantsLeft;
}

public String getSubtitle() {
return subtitle;
}

public void setSubtitle(String subtitle) {
this.subtitle = subtitle;
}

public Integer getEntriesPerUser() {
return entriesPerUser;
}

public void setEntriesPerUser(Integer entriesPerUser) {
this.entriesPerUser = entriesPerUser;
}

public Integer getUserParticipatedTimes() {
return userParticipatedTimes;
}

public void setUserParticipatedTimes(Integer userParticipatedTimes) {
this.userParticipatedTimes = userParticipatedTimes;
}

public String getDescription() {
return description;
}

public void setDescription(String description) {
this.description = description;
}

public Integer getPriceToEnter() {
return priceToEnter;
}

public void setPriceToEnter(Integer priceToEnter) {
this.priceToEnter = priceToEnter;
}

public Integer getWinnersCount() {
return winnersCount;
}

public void setWinnersCount(Integer winnersCount) {
this.winnersCount = winnersCount;
}

public String getStatusReadable() {
return statusReadable;
}

public void setStatusReadable(String statusReadable) {
this.statusReadable = statusReadable;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

/**
 * Returns the stored list itself, so changes the caller makes to it show up in this object.
 */
public List<PrizeBreakdown> getPrizeBreakdown() {
return prizeBreakdown;
}

public void setPrizeBreakdown(List<PrizeBreakdown> prizeBreakdown) {
this.prizeBreakdown = prizeBreakdown;
}

}
