/*
 * Building blocks for the proof of address guidance screen: slots forward to InfoSection or
 * MainImage of ProofOfAddressStepGuidanceComposables, one slot draws a square document image, and
 * a private lambda builds UserActionScreenView from the legacy slots. Nothing is shared between
 * them.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

// Composable lambdas shared by the proof of address guidance screen.
internal object ProofOfAddressComposables {

    /**
     * Forwards to InfoSection; BottomSectionNotVisibleMainContentLegacyPreview makes the identical
     * call.
     */
    val BottomSectionNotVisibleMainContent: @Composable ColumnScope.() -> Unit = {
        ProofOfAddressStepGuidanceComposables.InfoSection()
    }

    /**
     * Draws the guidance MainImage inside the column, matching
     * BottomSectionNotVisibleMainImageLegacyPreview.
     */
    val BottomSectionNotVisibleMainContentPreview: @Composable ColumnScope.() -> Unit = {
        ProofOfAddressStepGuidanceComposables.MainImage()
    }

    /**
     * aspectRatio(1f) after fillMaxHeight makes the width follow the height, so a 160dp-tall slot
     * yields a 160dp square of the shared document image.
     */
    val BottomSectionNotVisibleMainImage: @Composable () -> Unit = {
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            iconRes = R.drawable.common_document_main_image,
            contentDescriptionRes = R.string.proof_of_address_document_guidance_main_image_content_description
        )
    }

    val BottomSectionNotVisibleMainContentLegacyPreview: @Composable ColumnScope.() -> Unit = {
        ProofOfAddressStepGuidanceComposables.InfoSection()
    }

    val BottomSectionNotVisibleMainImageLegacyPreview: @Composable ColumnScope.() -> Unit = {
        ProofOfAddressStepGuidanceComposables.MainImage()
    }

    /**
     * Only a primary button is passed, and both its onClick and the back handler are empty
     * lambdas, so taps do nothing; the legacy lambdas fill the body and header slots.
     */
    private val BottomSectionNotVisibleLegacyContent: @Composable () -> Unit = {
        UserActionScreenView(
            title = stringResource(id = R.string.proof_of_address_document_guidance_screen_title),
            onBackButtonClick = {},
            bodyContent = BottomSectionNotVisibleMainContentLegacyPreview,
            headerContent = BottomSectionNotVisibleMainImageLegacyPreview,
            primaryButton = ButtonSettings(
                buttonText = stringResource(id = R.string.proof_of_address_document_guidance_main_action_button_text),
                enabled = true,
                onClick = {}
            ),
            viewState = CustomImageSource.NoCustomImage
        )
    }

}
