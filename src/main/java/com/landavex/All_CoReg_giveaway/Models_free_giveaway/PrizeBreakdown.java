/*
 * Holds one prize-breakdown row: a value and prize type as strings, two integer bounds from
 * "prizeStarts" and "prizeEnds", and a string from "prizeStartsEndsLine". The class is
 * Serializable, and every field is a String or Integer, which are serializable too. Instances can
 * therefore be written with Java serialization as well as mapped by Gson through the
 * @SerializedName keys.
 */
package com.landavex.All_CoReg_giveaway.Models_free_giveaway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrizeBreakdown implements java.io.Serializable {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("prizeType")
    @Expose
    private String prizeType;
    @SerializedName("prizeStarts")
    @Expose
    private Integer prizeStarts;
    @SerializedName("prizeEnds")
    @Expose
    private Integer prizeEnds;
    @SerializedName("prizeStartsEndsLine")
    @Expose
    private String prizeStartsEndsLine;

    /**
     * Only constructor, and there is no no-argument one. Gson therefore does not call it when
     * deserializing; it allocates the object without a constructor and sets the fields by
     * reflection.
     */
    public PrizeBreakdown(String value, String prizeType, Integer prizeStarts, Integer prizeEnds, String prizeStartsEndsLine) {
        this.value = value;
        this.prizeType = prizeType;
        this.prizeStarts = prizeStarts;
        this.prizeEnds = prizeEnds;
        this.prizeStartsEndsLine = prizeStartsEndsLine;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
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
