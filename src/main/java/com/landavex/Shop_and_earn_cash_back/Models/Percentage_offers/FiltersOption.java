package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one filter: the request parameter it sets (filterName) and its choices.
 */
public class FiltersOption {

    @SerializedName("filterName")
    @Expose
    private String filterName;
    @SerializedName("options")
    @Expose
    private List<Option> options = new ArrayList<>();

    public String getFilterName() {
        return filterName;
    }

    public List<Option> getOptions() {
        return options;
    }
}
