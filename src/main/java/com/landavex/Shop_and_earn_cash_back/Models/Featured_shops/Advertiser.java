/*
 * Gson model of a shop, defined with the featured-shops models and reused by the single-shop Data;
 * each field is null when its key is absent.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Featured_shops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a shop (advertiser): its id, name, description and logo.
 */
public class Advertiser {

    /**
     * Boxed Integer, so a missing id is null and unboxing it would throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("brandDescription")
    @Expose
    private String brandDescription;
    @SerializedName("brandImageUrl")
    @Expose
    private String brandImageUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }
}
