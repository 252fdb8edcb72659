package com.landavex.Verify_your_account.Models;

/**
 * One spinner row: the value sent to the server and the text shown (and, for a crypto coin of
 * the withdraw page, its rate per 1,000 points).
 */
public class DropDownItem {
    private final String value;
    private final String text;
    private final String rate;

    public DropDownItem(String value, String text, String rate) {
        this.value = value;
        this.text = text;
        this.rate = rate;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getRate() {
        return rate;
    }
}
