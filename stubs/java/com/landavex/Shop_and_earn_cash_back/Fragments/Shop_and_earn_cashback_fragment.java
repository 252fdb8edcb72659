// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Shop_and_earn_cash_back/Fragments/Shop_and_earn_cashback_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Shop_and_earn_cash_back.Fragments;

import androidx.fragment.app.Fragment;

public class Shop_and_earn_cashback_fragment extends Fragment {
}
