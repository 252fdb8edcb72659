/*
 * Gson model of the step-two payload. It holds the event-list wrapper under "step2EventList", the
 * points value of the next step and the user's wallet. Any key missing from the JSON leaves its
 * field null. Each field carries @Expose, so it is still mapped when Gson skips fields without
 * that annotation.
 */
package com.landavex.Step2.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("step2EventList")
    @Expose
    private Step2Event step2EventList = null;

    public Integer getNextStepPointsValue() {
        return nextStepPointsValue;
    }

    public void setNextStepPointsValue(Integer nextStepPointsValue) {
        this.nextStepPointsValue = nextStepPointsValue;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    @SerializedName("nextStepPointsValue")
    @Expose
    private Integer nextStepPointsValue;

    public Step2Event getStep2EventList() {
        return step2EventList;
    }

    public void setStep2EventList(Step2Event step2EventList) {
        this.step2EventList = step2EventList;
    }

    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
}
