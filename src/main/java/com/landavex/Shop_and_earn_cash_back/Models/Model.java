package com.landavex.Shop_and_earn_cash_back.Models;

/**
 * One row of the filter list: the label shown, the id sent to the server, the filter it belongs
 * to ("percentageType" or "isMultipleLeadsOnly") and whether it is ticked.
 */
public class Model {

    private String text;
    private String id;
    private String filterName;
    private boolean isSelected = false;

    public Model(String text, String id, String filterName) {
        this.text = text;
        this.id = id;
        this.filterName = filterName;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
