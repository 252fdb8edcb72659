/*
 * Renders the address-capture country picker: a search field above a sorted, filterable country
 * list, with a tappable bar laid over the bottom of the screen. Nothing is drawn until selector
 * data exists. The search text is remembered state, and every recomposition rebuilds, sorts and
 * filters the list from it. User actions leave only through the callback as AddressCaptureEvent
 * values: back, submit, and whatever the list rows send through the callback passed to them.
 */
package com.gallerex.sdk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun CountrySelectorScreenView(
    shouldShowLoading: Boolean,
    bottomBarLogo: CustomImageSource,
    countrySelectScreenState: CountrySelectorData?,
    countrySelectorCallBack: (AddressCaptureEvent) -> Unit,
) {
    // A null state makes the whole screen emit nothing, not even the back button or bottom bar,
    // until the caller supplies data.
    val screenState = countrySelectScreenState ?: return
    // BottomCenter alignment, with SmallBodyText drawn after ScreenView, overlays the submit bar
    // on the lower edge of the screen content instead of placing it below.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The query uses remember rather than rememberSaveable, so it survives recomposition but
        // resets when the content leaves composition or the activity is recreated.
        ScreenView(
            screenTitle = stringResource(R.string.country_selector_screen_title),
            bottomLogoState = bottomBarLogo,
            onBackButtonClick = { countrySelectorCallBack(AddressCaptureEvent.BackPressed) },
            showLoader = shouldShowLoading,
            content = {
                val searchInputText = remember { mutableStateOf("") }
                val listItems = screenState.countryList.map { it.toListItem() }.sorted()

                val selectedCountryItem = screenState.suggestedCountry.toListItem()

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every border colour equals the background, so the outline never shows in any
                    // state. Each keystroke writes searchInputText, which recomposes and refilters
                    // the list.
                    OutlinedTextField(
                        value = searchInputText.value,
                        onValueChange = { searchInputText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
                        leadingIcon = SearchIconLambda,
                        trailingIcon = CountryVoiceIconLambda,
                        singleLine = true,
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = MaterialTheme.themeColors.backgroundColor,
                            focusedBorderColor = MaterialTheme.themeColors.backgroundColor,
                            unfocusedBorderColor = MaterialTheme.themeColors.backgroundColor,
                            disabledBorderColor = MaterialTheme.themeColors.backgroundColor,
                            errorBorderColor = MaterialTheme.themeColors.backgroundColor,
                        )
                    )
                    SpacerVertical16Dp()
                    LazyColumn {
                        // Countries matching the search text; the selected one is checked
                        val filteredItems = listItems
                            .filter {
                                // Lowercasing both sides makes this a case-insensitive substring
                                // test, and Kotlin's lowercase() does not depend on the device
                                // locale. An empty query matches every country, since any string
                                // contains "". For example, "GER" becomes "ger" and keeps both
                                // Germany and Algeria.
                                it.localizedName.lowercase().contains(searchInputText.value.lowercase())
                            }
                        // The suggested country heads the list; tapping a row reports its country.
                        items(
                            filteredItems.size,
                            itemContent = CountryListItems(filteredItems, selectedCountryItem, countrySelectorCallBack)
                        )
                    }
                }
            }
        )
        // A tap anywhere in the padded, full-width bar sends SubmitRequested. The event carries no
        // country; it relies on whatever the callback's owner already holds.
        SmallBodyText(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.themeColors.backgroundColor)
                .clickable { countrySelectorCallBack(AddressCaptureEvent.SubmitRequested) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(R.string.country_selector_bottom_button_title_text),
        )
    }
}
