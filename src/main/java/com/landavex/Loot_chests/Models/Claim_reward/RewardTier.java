/*
 * Describes one tier as sent in JSON: its name, two image strings, two color strings, flags for
 * whether the level is obtained or current, a level range and a list of options. Gson fills the
 * fields from their keys, and every field is a boxed value or a reference, so any missing key
 * leaves null. The getters and setters only read and write the fields, with no checks on their
 * values.
 */
package com.landavex.Loot_chests.Models.Claim_reward;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Loot_chests.Models.Chest_model.Option;

import java.util.List;

public class RewardTier {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageLink")
    @Expose
    private String imageLink;
    @SerializedName("imageCheckmark")
    @Expose
    private String imageCheckmark;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("colorMark")
    @Expose
    private String colorMark;
    /**
     * Both flags are Boolean, so callers must allow for null as well as true and false.
     */
    @SerializedName("isLevelObtained")
    @Expose
    private Boolean isLevelObtained;
    @SerializedName("isCurrentLevel")
    @Expose
    private Boolean isCurrentLevel;
    /**
     * Paired with levelTo as a range; nothing here orders the two values or says whether the ends
     * are inclusive.
     */
    @SerializedName("levelFrom")
    @Expose
    private Integer levelFrom;
    @SerializedName("levelTo")
    @Expose
    private Integer levelTo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getImageCheckmark() {
        return imageCheckmark;
    }

    public void setImageCheckmark(String imageCheckmark) {
        this.imageCheckmark = imageCheckmark;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorMark() {
        return colorMark;
    }

    public void setColorMark(String colorMark) {
        this.colorMark = colorMark;
    }

    public Boolean getIsLevelObtained() {
        return isLevelObtained;
    }

    public void setIsLevelObtained(Boolean isLevelObtained) {
        this.isLevelObtained = isLevelObtained;
    }

    public Boolean getIsCurrentLevel() {
        return isCurrentLevel;
    }

    public void setIsCurrentLevel(Boolean isCurrentLevel) {
        this.isCurrentLevel = isCurrentLevel;
    }

    public Integer getLevelFrom() {
        return levelFrom;
    }

    public void setLevelFrom(Integer levelFrom) {
        this.levelFrom = levelFrom;
    }

    public Integer getLevelTo() {
        return levelTo;
    }

    public void setLevelTo(Integer levelTo) {
        this.levelTo = levelTo;
    }

    /** The rewards a chest of this tier may hold (sent with the chest profiles' tiers). */
    @SerializedName("options")
    @Expose
    private List<Option> options;

    /**
     * Options has no setter, so it gets its value only through parsing. The list returned is the
     * field itself, so changes to it show in this tier.
     */
    public List<Option> getOptions() {
        return options;
    }

}
