/*
 * Holds the drawable resource id and two string resource ids that describe one card.
 */
package com.gallerex.sdk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class CardViewData(
    @DrawableRes val iconPainterIntRes: Int,
    @StringRes val headerTextIntRes: Int,
    @StringRes val descriptionTextIntRes: Int,
)
