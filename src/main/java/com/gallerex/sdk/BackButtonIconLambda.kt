/*
 * Function object that, when Compose invokes it with a composer and change flags, draws the
 * back_button drawable as an Icon with a localized content description and iconTint as its tint.
 */
package com.gallerex.sdk

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

public class BackButtonIconLambda(
    private val iconTint: Color
) : Function2<Composer, Int, Unit> {



    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        Icon(
            painter = painterResource(R.drawable.back_button),
            contentDescription = stringResource(R.string.top_bar_back_button_content_description),
            tint = iconTint
        )
    }
}
