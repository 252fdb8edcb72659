package com.landavex.Shop_and_earn_cash_back.Models.Featured_shops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope of the featured_shops response. ok is boxed and messageBagArray stays null
 * when the response omits them.
 */
public class FeaturedShopsModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("ok")
    @Expose
    private Boolean ok;
    @SerializedName("messageBagArray")
    @Expose
    private List<String> messageBagArray = null;

    public Data getData() {
        return data;
    }

    public Boolean getOk() {
        return ok;
    }

    public List<String> getMessageBagArray() {
        return messageBagArray;
    }
}
