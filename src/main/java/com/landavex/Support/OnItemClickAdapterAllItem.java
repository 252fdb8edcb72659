package com.landavex.Support;

import com.landavex.Step3.AllOffersNewEarnPageModel.Offer;

/**
 * A tap on an offer card of the earn page's grid, with the card's position.
 */
public interface OnItemClickAdapterAllItem {
    void onItemClick(Offer offer, int position);
}
