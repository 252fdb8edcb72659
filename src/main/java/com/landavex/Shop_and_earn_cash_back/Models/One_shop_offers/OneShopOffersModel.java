/*
 * Gives the top-level shape of the one-shop offers response. Gson fills in the payload, details, a
 * success flag, a status code and two message holders. Callers read them through the getters,
 * which apply no checks or defaults.
 */
package com.landavex.Shop_and_earn_cash_back.Models.One_shop_offers;

import com.landavex.Details;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OneShopOffersModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("details")
    @Expose
    private Details details;
    /**
     * Boolean, so a missing ok is null; Boolean.TRUE.equals(getOk()) tests it without an unboxing
     * NullPointerException.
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
     * Null when the key is absent, not empty, so check it before iterating.
     */
    @SerializedName("messageBagArray")
    @Expose
    private List<String> messageBagArray = null;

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

    public List<String> getMessageBagArray() {
        return messageBagArray;
    }

    public void setMessageBagArray(List<String> messageBagArray) {
        this.messageBagArray = messageBagArray;
    }

}
