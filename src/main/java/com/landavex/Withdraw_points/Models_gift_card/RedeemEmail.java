/*
 * Holds the redeem email lists by method: Gson fills payPal from the payPal array and btc from the
 * uppercase BTC key, and either list stays null when its key is absent.
 */
package com.landavex.Withdraw_points.Models_gift_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemEmail {

    @SerializedName("payPal")
    @Expose
    private List<PayPal> payPal = null;

    @SerializedName("BTC")
    @Expose
    private List<Btc> btc = null;

    public List<Btc> getBtc() {
        return btc;
    }

    public void setBtc(List<Btc> btc) {
        this.btc = btc;
    }

    public List<PayPal> getPayPal() {
        return payPal;
    }

    public void setPayPal(List<PayPal> payPal) {
        this.payPal = payPal;
    }

}
