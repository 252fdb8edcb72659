package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal data class CountryListItem(val country: Country, val localizedName: String) :
    Comparable<CountryListItem> {

    /**
     * Case-insensitive substring match; an empty filter matches every item.
     */
    fun matchesFilter(filter: String): Boolean =
        localizedName.lowercase().contains(filter.lowercase())

    /**
     * Compares raw character codes of localizedName, so "Zambia" sorts before "algeria". Two items
     * with equal names compare as 0 even when their countries differ.
     */
    override fun compareTo(other: CountryListItem): Int = localizedName.compareTo(other.localizedName)
}
