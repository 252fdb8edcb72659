/*
 * Top-level object into which Gson maps the whole ended-giveaways JSON response. The payload sits
 * under "data", while "ok", "code", "details" and the two message-bag keys carry the response
 * status and messages. getData() returns null if the response had no "data" key.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EndedGiveawaysModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("ok")
    @Expose
    private Boolean ok;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * MessageBag declares no fields, so Gson drops whatever keys this JSON object holds. Only
     * whether it was present or null survives.
     */
    @SerializedName("messageBag")
    @Expose
    private MessageBag messageBag;
    /**
     * Declared as List<Object>, so Gson picks each element's type at runtime: JSON objects become
     * maps, numbers become Double and strings stay String.
     */
    @SerializedName("messageBagArray")
    @Expose
    private List<Object> messageBagArray;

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
