/*
 * Response payload for the request that also returns campaign ids. It reuses the HighPaySurveys
 * and Wallet models from the high-pay-surveys package and adds a list of encoded campaign id
 * strings. Gson fills all three from the JSON keys named in @SerializedName.
 */
package com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landavex.Step3.Models_high_pay_surveys.HighPaySurveys;
import com.landavex.Step3.Models_high_pay_surveys.Wallet;

import java.util.List;

public class Data {

    /**
     * Has no initializer, so it is null rather than empty when the key is absent; check for null
     * before iterating. The strings are kept exactly as received.
     */
    @SerializedName("encodedCampaignIdsToRequest")
    @Expose
    private List<String> encodedCampaignIdsToRequest;
    @SerializedName("highPaySurveys")
    @Expose
    private HighPaySurveys highPaySurveys;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;

    public List<String> getEncodedCampaignIdsToRequest() {
        return encodedCampaignIdsToRequest;
    }

    public void setEncodedCampaignIdsToRequest(List<String> encodedCampaignIdsToRequest) {
        this.encodedCampaignIdsToRequest = encodedCampaignIdsToRequest;
    }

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
