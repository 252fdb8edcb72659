/*
 * Trailing icon for the country search field: it draws the voice drawable with a localized content
 * description for accessibility.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

val CountryVoiceIconLambda: @Composable () -> Unit = {
    Image (
        painter = painterResource(R.drawable.voice_icon),
        contentDescription = stringResource(R.string.country_selector_search_field_trailing_icon_content_description)
    )
}
