/*
 * Holds the data section of a wheel response as Gson maps it from JSON: the list of wheel options,
 * the wallet, the spins left today, the last and current date-time strings and the seconds until
 * the next spin. Each field sits behind a plain getter and setter, with no checks or conversion.
 */
package com.landavex.Luckie_wheel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Starts as null, so a response without "wheelOptions" leaves null here, not an empty list;
     * callers must check before iterating.
     */
    @SerializedName("wheelOptions")
    @Expose
    private List<WheelOption> wheelOptions = null;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * Boxed Integer, so a missing "todaySpinsLeft" key reads back as null, unlike
     * secondsToNextSpin, whose int field stays 0.
     */
    @Expose
    @SerializedName("todaySpinsLeft")
    private Integer todaySpinsLeft;

    /**
     * Both date-times are kept as the raw strings from JSON; nothing in this class parses or
     * compares them.
     */
    @Expose
    @SerializedName("lastSpinDateTime")
    private String lastSpinDateTime;
    @Expose
    @SerializedName("currentDateTime")
    private String currentDateTime;

    /**
     * Primitive int, so an absent key cannot be told apart from a real value of 0.
     */
    @Expose
    @SerializedName("secondsToNextSpin")
    private int secondsToNextSpin;

    public String getLastSpinDateTime() {
        return lastSpinDateTime;
    }

    public void setLastSpinDateTime(String lastSpinDateTime) {
        this.lastSpinDateTime = lastSpinDateTime;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public int getSecondsToNextSpin() {
        return secondsToNextSpin;
    }

    public void setSecondsToNextSpin(int secondsToNextSpin) {
        this.secondsToNextSpin = secondsToNextSpin;
    }

    public Integer getTodaySpinsLeft() {
        return todaySpinsLeft;
    }

    public void setTodaySpinsLeft(Integer todaySpinsLeft) {
        this.todaySpinsLeft = todaySpinsLeft;
    }

    public List<WheelOption> getWheelOptions() {
        return wheelOptions;
    }

    public void setWheelOptions(List<WheelOption> wheelOptions) {
        this.wheelOptions = wheelOptions;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

}
