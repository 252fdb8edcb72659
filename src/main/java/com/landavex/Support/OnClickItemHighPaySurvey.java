package com.landavex.Support;

import com.landavex.Step3.Models_high_pay_surveys.Offer;

/**
 * A tap on a cell of the survey grid, with the cell's position.
 */
public interface OnClickItemHighPaySurvey {
    void onClickItemHighPaySurvey(Offer offer, int position);
}
