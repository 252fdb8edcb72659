/*
 * Renders the country selector screen with fixed sample data: two countries, the first also
 * suggested, no loading indicator, no bottom logo and a callback object that ignores events.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

val CountrySelectorPreviewLambda: @Composable () -> Unit = {
    val countries = listOf(Country.AD, Country.AS)
    val state = CountrySelectorData(
        countryList = countries,
        suggestedCountry = Country.AD,
    )

    CountrySelectorScreenView(
        shouldShowLoading = false,
        bottomBarLogo = CustomImageSource.NoCustomImage,
        countrySelectScreenState = state,
        countrySelectorCallBack = ViewEventIgnorer
    )
}
