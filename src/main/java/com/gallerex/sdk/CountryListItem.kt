package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import java.text.Collator

internal data class CountryListItem(val country: Country, val localizedName: String) :
    Comparable<CountryListItem> {

    /**
     * Case-insensitive substring match; an empty filter matches every item.
     */
    fun matchesFilter(filter: String): Boolean =
        localizedName.lowercase().contains(filter.lowercase())

    /**
     * Compares localizedName using the default locale's collation, so accented names sort beside
     * their base letters. Two items with equal names compare as 0 even when their countries differ.
     */
    override fun compareTo(other: CountryListItem): Int =
        Collator.getInstance().compare(localizedName, other.localizedName)
}
