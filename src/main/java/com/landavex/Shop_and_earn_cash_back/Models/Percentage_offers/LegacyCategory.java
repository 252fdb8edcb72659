package com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers;

import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;

/**
 * A shop category as listed in legacyCategories and on each offer; the same {id, name} as the top
 * categories, whose ids the category spinner is matched against.
 */
public class LegacyCategory extends TopLegacyCategories {
}
