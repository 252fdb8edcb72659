package com.landavex.Loot_chests.Models.Claim_chest;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response for claiming a chest. It uses the same envelope as LandavexChestsModel but with the
 * Claim_chest Data and MessageBag. messageBagArray is List<Object>, so Gson yields a String,
 * Double, List or Map for each element.
 */
public class ClaimChestsModel {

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
    @SerializedName("messageBag")
    @Expose
    private MessageBag messageBag;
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
