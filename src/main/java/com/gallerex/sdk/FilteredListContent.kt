/*
 * Builds the lazy list body from the country items that match the current query, and passes
 * selection and click handling to CountryListItems.
 */
package com.gallerex.sdk

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Content inside the listview
 */
internal class FilteredListContent(private val items: List<CountryListItem>,
                                  private val query: MutableState<String>,
                                  private val selectedItem: CountryListItem,
                                  private val onItemClick: (CountrySelectEvent) -> Unit,
                                  private val selectionIndex: Int) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The query is read and trimmed each time the list is built, so "  fr " filters the same
        // as "fr".
        val list = items.filter { it.matchesFilter(query.value.trim()) }
        scope.run {
            // With a null key, rows are keyed by position in the filtered list.
            items(list.size, key = null, contentType = CountryListContentType(list), itemContent = CountryListItems(list, selectedItem, onItemClick, selectionIndex))
        }
    }
}
