package com.landavex.Support;

/**
 * A tap on a row that is told apart by its text (a sort name, an offer wall's name).
 */
public interface OnItemClick {
    void onItemClick(String text);
}
