package com.landavex.Verify_your_account.Models;

/**
 * One spinner row: the value sent to the server and the text shown.
 */
public class DropDownItem {
    private final String value;
    private final String text;

    public DropDownItem(String value, String text, String image) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
