/*
 * Body of the ended-giveaways response: two lists of ended giveaways plus a Wallet. The fields are
 * declared in a different order from the getters. This does not matter to Gson, which matches JSON
 * keys by the @SerializedName value and not by position.
 */
package com.landavex.All_CoReg_giveaway.Models_ended_giveaways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("pointsGiveaways")
    @Expose
    private List<PointsGiveaway> pointsGiveaways;
    @SerializedName("coregGiveaways")
    @Expose
    private List<CoregGiveaway> coregGiveaways;
    /**
     * Read from the "wallet" object and null when that key is absent, so check it before reading
     * its amounts.
     */
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    public List<CoregGiveaway> getCoregGiveaways() {
        return coregGiveaways;
    }

    public void setCoregGiveaways(List<CoregGiveaway> coregGiveaways) {
        this.coregGiveaways = coregGiveaways;
    }

    public List<PointsGiveaway> getPointsGiveaways() {
        return pointsGiveaways;
    }

    public void setPointsGiveaways(List<PointsGiveaway> pointsGiveaways) {
        this.pointsGiveaways = pointsGiveaways;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }



}
