/*
 * Holds composable lambdas for the proof-of-address upload guidance screen: info and image
 * sections, a square main image, and a full action screen assembled from them.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal object ProofOfAddressGuidanceComposables {

    /**
     * guidanceLambda1 and guidanceLambda4 render the same InfoSection, as guidanceLambda2 and
     * guidanceLambda5 render MainImage; the action screen uses 4 and 5.
     */
    val guidanceLambda1: @Composable ColumnScope.() -> Unit = { InfoSection() }
    val guidanceLambda2: @Composable ColumnScope.() -> Unit = { MainImage() }
    /**
     * Fills the available height and, with aspect ratio 1, takes an equal width.
     */
    val imageLambda3 = @Composable {
        TintedImage(
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            resId = R.drawable.proof_of_address_document_upload_main_image,
            contentDescription = R.string.proof_of_address_document_upload_main_image_content_description
        )
    }
    val guidanceLambda4: @Composable ColumnScope.() -> Unit = { InfoSection() }
    val guidanceLambda5: @Composable ColumnScope.() -> Unit = { MainImage() }
    private val actionsLambda6 =
        @Composable {
            // Button labels come from stringResource, so this must run inside composition; both
            // buttons are shown, and their click handlers, like mainAction, do nothing.
            UserActionScreenView(
                title = "TITLE",
                mainAction = {},
                info = guidanceLambda4,
                image = guidanceLambda5,
                actionButton = ButtonSettings(
                    stringResource(R.string.proof_of_address_document_upload_main_action_button_text),
                    true,
                    {}
                ),
                secondaryActionButton = ButtonSettings(
                    stringResource(R.string.proof_of_address_document_upload_secondary_action_button_text),
                    shouldDisplay = true,
                    {}
                ),
                viewState = ViewState.InitialViewState
            )
        }
}
