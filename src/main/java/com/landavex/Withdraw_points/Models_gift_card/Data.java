/*
 * Holds the payload Gson builds from a JSON object with giftCards, wallet, redeemEmail and
 * isNeedToMakeSelfieVerification keys, tying together the gift card list, the wallet figures and
 * the redeem email lists defined beside it. Its getters and setters only store and return these
 * fields.
 */
package com.landavex.Withdraw_points.Models_gift_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("giftCards")
    @Expose
    private List<GiftCard> giftCards = null;

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    @SerializedName("redeemEmail")
    @Expose
    private RedeemEmail redeemEmail;

    @SerializedName("isNeedToMakeSelfieVerification")
    @Expose
    private int isNeedToMakeSelfieVerification =1;

    public int getIsNeedToMakeSelfieVerification() {
        return isNeedToMakeSelfieVerification;
    }

    public void setIsNeedToMakeSelfieVerification(int isNeedToMakeSelfieVerification) {
        this.isNeedToMakeSelfieVerification = isNeedToMakeSelfieVerification;
    }

    public List<GiftCard> getGiftCards() {
        return giftCards;
    }

    public void setGiftCards(List<GiftCard> giftCards) {
        this.giftCards = giftCards;
    }


    public RedeemEmail getRedeemEmail() {
        return redeemEmail;
    }

    public void setRedeemEmail(RedeemEmail redeemEmail) {
        this.redeemEmail = redeemEmail;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

}
