/*
 * Holds the data part of a featured-shops response: a wallet, a list of advertisers and a
 * quantity. The last two have defaults, so only the wallet is null when its key is absent.
 */
package com.landavex.Shop_and_earn_cash_back.Models.Featured_shops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Wallet;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * Starts empty, so a missing key yields an empty list, but an explicit JSON null still
     * replaces it with null.
     */
    @SerializedName("advertisers")
    @Expose
    private List<Advertiser> advertisers = new ArrayList<Advertiser>();
    /**
     * Defaults to 0 when absent and is read from the response, not derived from the list's size.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity = 0;

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public List<Advertiser> getAdvertisers() {
        return advertisers;
    }

    public void setAdvertisers(List<Advertiser> advertisers) {
        this.advertisers = advertisers;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

}
