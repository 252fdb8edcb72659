/*
 * Holds the parsed response payload: the high-pay surveys object and the wallet, which Gson fills
 * from the JSON keys named in @SerializedName. The accessors only read and replace those two
 * references.
 */
package com.landavex.Step3.Models_high_pay_surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("highPaySurveys")
    @Expose
    private HighPaySurveys highPaySurveys;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    public HighPaySurveys getHighPaySurveys() {
        return highPaySurveys;
    }

    public void setHighPaySurveys(HighPaySurveys highPaySurveys) {
        this.highPaySurveys = highPaySurveys;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

}
