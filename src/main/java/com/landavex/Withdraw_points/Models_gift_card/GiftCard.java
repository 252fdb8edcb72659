/*
 * Describes one gift card entry that Gson reads from the giftCards array: a numeric id, display
 * texts for amount and brand, an image address and a nested ViewDetails object with pricing data.
 * Every field is a boxed or reference type, so any key absent from the JSON stays null, and id
 * must be checked before it is unboxed.
 */
package com.landavex.Withdraw_points.Models_gift_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCard {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("amountDescription")
    @Expose
    private String amountDescription;

    @SerializedName("brandName")
    @Expose
    private String brandName;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Parsed from the nested viewDetails object; null when that key is missing.
     */
    @SerializedName("viewDetails")
    @Expose
    private ViewDetails viewDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAmountDescription() {
        return amountDescription;
    }

    public void setAmountDescription(String amountDescription) {
        this.amountDescription = amountDescription;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ViewDetails getViewDetails() {
        return viewDetails;
    }

    public void setViewDetails(ViewDetails viewDetails) {
        this.viewDetails = viewDetails;
    }

}
