/*
 * Gson maps one category object onto this class: categoryId and quantity become boxed Integers,
 * and offers becomes a list of this package's Offer. @Expose marks each field for Gson builders
 * that keep only exposed fields.
 */
package com.landavex.Step3.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One category of offers of the old earn page.
 */
public class SortedOffer {

    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    /**
     * A key missing from the JSON leaves its field null, so readers check before unboxing; nothing
     * here ties quantity to the size of offers.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

}
