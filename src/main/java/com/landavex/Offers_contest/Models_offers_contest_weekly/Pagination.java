/*
 * Current and total page numbers read by Gson. Both are int, so a key missing from the answer
 * leaves its value at 0.
 */
package com.landavex.Offers_contest.Models_offers_contest_weekly;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("currentPage")
    @Expose
    private int currentPage;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
