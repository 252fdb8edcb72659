/*
 * Declares a Fragment subclass that adds no fields, methods or behaviour.
 */
package com.landavex.Offers_contest.New_design_offer_contest;

import androidx.fragment.app.Fragment;

public class New_design_offer_contest_fragment extends Fragment {
}
