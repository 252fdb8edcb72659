/*
 * Holds the countries to choose from together with one suggested country.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

data class CountrySelectorData(
    val countryList: List<Country>,
    val suggestedCountry: Country,
)
