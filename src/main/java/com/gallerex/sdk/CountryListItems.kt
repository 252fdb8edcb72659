/*
 * Builds the content of each row in a lazy country list. Given a row index, it draws that country
 * as a tappable row, and on row zero it can first add a block offering the suggested country.
 * Every tap goes to the caller as a CountrySelected event carrying that row's country.
 */
package com.gallerex.sdk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.data.Country

/**
 * Returns a lambda for a lazy list's indexed items. The item count must not exceed countries.size,
 * because countries[index] throws for an index outside the list.
 */
internal fun CountryListItems(
    countries: List<CountryListItem>,
    state: CountryListItem,
    onCountrySelected: (AddressCaptureEvent) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item: CountryListItem = countries[index]

    // Before the first item, show the suggested country (when one is known) followed by the list title
    if (index == 0 && state.country != Country.UNSPECIFIED) {
        // When state.country is UNSPECIFIED, this whole block, list title included, is skipped, so
        // row zero looks like any other row.
        SmallBodyText(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 6.dp), text = stringResource(
            id = R.string.country_selector_search_list_suggestion_text),
            color = MaterialTheme.themeColors.headingTextColor)
        // The suggested row emits the same event as a regular row, so the caller cannot tell which
        // one was tapped.
        Box(Modifier.clickable(onClick = { onCountrySelected(
            AddressCaptureEvent.CountrySelected(state.country))
        }), contentAlignment = Alignment.TopStart) {
            CommonBodyText(modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.themeColors.backgroundColor)
                .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 10.dp), text = state.localizedName,
                color = MaterialTheme.themeColors.bodyTextColor)
        }
        // Padding comes before background, so only the final 1dp line is painted and the 10dp gap
        // below it stays unpainted; swapping them would paint an 11dp bar.
        Spacer(modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.themeColors.backgroundDividerColor)
            .height(1.dp))
        SmallBodyText(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp), text = stringResource(
            id = R.string.country_selector_search_list_title_text),
            color = MaterialTheme.themeColors.headingTextColor)
    }
    Box(Modifier
        .fillMaxWidth()
        .clickable(onClick = { onCountrySelected(AddressCaptureEvent.CountrySelected(item.country)) }),
        contentAlignment = Alignment.TopStart) {
        // The background is applied before the 10dp vertical padding, so it also covers the padded
        // area around the name.
        CommonBodyText(modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.themeColors.backgroundColor)
            .padding(horizontal = 0.dp, vertical = 10.dp), text = item.localizedName,
            color = MaterialTheme.themeColors.bodyTextColor)
    }
}
