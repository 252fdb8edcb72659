package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * @suppress
 */
internal val SearchIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.search_icon),
        contentDescription = stringResource(R.string.country_selector_search_field_leading_icon_content_description)
    )
}
