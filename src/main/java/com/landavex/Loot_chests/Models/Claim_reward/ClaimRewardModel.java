/*
 * Holds one parsed JSON reply: an ok flag, a numeric code, a details object, message-bag fields
 * and a Data payload. Gson fills the private fields from the JSON keys named in @SerializedName,
 * and callers read them back through the getters. Nothing here checks or combines the values.
 */
package com.landavex.Loot_chests.Models.Claim_reward;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimRewardModel {

    @SerializedName("messageBag")
    @Expose
    private MessageBag messageBag;
    @SerializedName("messageBagArray")
    @Expose
    private List<Object> messageBagArray = null;

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("ok")
    @Expose
    private Boolean ok;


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

    @SerializedName("code")
    @Expose
    private Integer code;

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
