/*
 * Holds the loot chest timing and reward fields parsed by Gson from the lootChestOpeningData
 * object, with plain getters and setters and no logic.
 */
package com.landavex.Step3.AllOffersNewEarnPageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

 public class LootChestOpeningData {

     /**
      * Both times stay as the server's strings; nothing here parses them, so any comparison needs
      * its own parsing.
      */
     @SerializedName("lastOpenDateTime")
     @Expose
     private String lastOpenDateTime;
     @SerializedName("currentDateTime")
     @Expose
     private String currentDateTime;
     /**
      * Boxed, so it is null when the key is missing, and unboxing it then throws
      * NullPointerException.
      */
     @SerializedName("secondsToNextOpen")
     @Expose
     private Integer secondsToNextOpen;
     /**
      * The value and its sign are kept as separate strings, so showing them together is up to the
      * caller.
      */
     @SerializedName("value")
     @Expose
     private String value;
     @SerializedName("valueSign")
     @Expose
     private String valueSign;
     /**
      * A String, not a Boolean, so a check must compare text instead of testing a flag.
      */
     @SerializedName("isMultiplierActive")
     @Expose
     private String isMultiplierActive;
     @SerializedName("text")
     @Expose
     private String text;

     public String getLastOpenDateTime() {
         return lastOpenDateTime;
     }

     public void setLastOpenDateTime(String lastOpenDateTime) {
         this.lastOpenDateTime = lastOpenDateTime;
     }

     public String getCurrentDateTime() {
         return currentDateTime;
     }

     public void setCurrentDateTime(String currentDateTime) {
         this.currentDateTime = currentDateTime;
     }

     public Integer getSecondsToNextOpen() {
         return secondsToNextOpen;
     }

     public void setSecondsToNextOpen(Integer secondsToNextOpen) {
         this.secondsToNextOpen = secondsToNextOpen;
     }

     public String getValue() {
         return value;
     }

     public void setValue(String value) {
         this.value = value;
     }

     public String getValueSign() {
         return valueSign;
     }

     public void setValueSign(String valueSign) {
         this.valueSign = valueSign;
     }

     public String getIsMultiplierActive() {
         return isMultiplierActive;
     }

     public void setIsMultiplierActive(String isMultiplierActive) {
         this.isMultiplierActive = isMultiplierActive;
     }

     public String getText() {
         return text;
     }

     public void setText(String text) {
         this.text = text;
     }

 }
