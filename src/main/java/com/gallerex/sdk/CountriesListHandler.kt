/*
 * Turns each state from the countries flow into a view-state update on the CountriesViewModel that
 * passes this handler to onEach.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal class CountriesListHandler(private val receiver: CountriesViewModel) : suspend (DataState<List<Country>>) -> Unit {
    override suspend fun invoke(element: DataState<List<Country>>) {
        when (element) {
            is DataState.Loading -> receiver.updateViewState(true)
            is DataState.Success -> {
                val countries = element.data
                // The current country stays preselected only if the loaded list contains it;
                // otherwise, even for an empty list, Country.UNSPECIFIED is selected.
                receiver.updateViewState(false, data = CountrySelectorData(countries, if (receiver.country in countries) {
                    receiver.country
                } else {
                    Country.UNSPECIFIED
                }))
            }
            is DataState.Error -> {
                receiver.updateViewState(false, error = element.error)
            }
        }

    }
}
