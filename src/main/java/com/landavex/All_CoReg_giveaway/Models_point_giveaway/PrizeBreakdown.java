/*
 * Gson model for one element of GiveawayPoint's prizeBreakdown list, holding a value string, the
 * Integer fields prizeStarts and prizeEnds, and a prizeStartsEndsLine string, all taken from JSON.
 * The accessors only copy fields. The Integer fields are null when their keys are absent, and
 * nothing checks them against prizeStartsEndsLine.
 */
package com.landavex.All_CoReg_giveaway.Models_point_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrizeBreakdown {

@SerializedName("value")
@Expose
private String value;
@SerializedName("prizeStarts")
@Expose
private Integer prizeStarts;
@SerializedName("prizeEnds")
@Expose
private Integer prizeEnds;
@SerializedName("prizeStartsEndsLine")
@Expose
private String prizeStartsEndsLine;

public String getValue() {
return value;
}

public void setValue(String value) {
this.value = value;
}

public Integer getPrizeStarts() {
return prizeStarts;
}

public void setPrizeStarts(Integer prizeStarts) {
this.prizeStarts = prizeStarts;
}

public Integer getPrizeEnds() {
return prizeEnds;
}

public void setPrizeEnds(Integer prizeEnds) {
this.prizeEnds = prizeEnds;
}

public String getPrizeStartsEndsLine() {
return prizeStartsEndsLine;
}

public void setPrizeStartsEndsLine(String prizeStartsEndsLine) {
this.prizeStartsEndsLine = prizeStartsEndsLine;
}

}
