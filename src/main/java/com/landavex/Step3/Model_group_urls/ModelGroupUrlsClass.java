/*
 * Top-level shape of the group-URL response, filled by Gson from the JSON envelope. Callers read
 * the payload through getData and the status through getOk and getCode, with details and messages
 * alongside.
 */
package com.landavex.Step3.Model_group_urls;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelGroupUrlsClass {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * Boxed, like code below, so each is null when its key is missing; check before unboxing in a
     * condition.
     */
    @SerializedName("ok")
    @Expose
    private Boolean ok;

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("messageBag")
    @Expose
    private MessageBag messageBag;

    /**
     * With no concrete element type, Gson reads each entry as a map, list, string, boolean or
     * Double. An integer 3 therefore arrives as 3.0.
     */
    @SerializedName("messageBagArray")
    @Expose
    private List<Object> messageBagArray = null;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public MessageBag getMessageBag() {
        return messageBag;
    }

    public void setMessageBag(MessageBag messageBag) {
        this.messageBag = messageBag;
    }

    public List<Object> getMessageBagArray() {
        return messageBagArray;
    }

    public void setMessageBagArray(List<Object> messageBagArray) {
        this.messageBagArray = messageBagArray;
    }

}
