/*
 * Renders the proof-of-address guidance screen and decides where its main button leads.
 * ProofOfAddressStepGuidanceView builds a UserActionScreenView with MainImage as header and
 * InfoSection as body, and logs a guidance stage event once. It reads the navigation arguments and
 * the bottom-bar logo from a SelfieVideoStageViewModel. On click, the configured document types,
 * guidance flag, document type, image source and permissions pick a ProofOfAddressNavigator
 * destination. That destination is then opened with the same arguments through
 * BaseViewModel.navHostController.
 */
package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

internal object ProofOfAddressStepGuidanceComposables {


    @Composable
    fun ProofOfAddressStepGuidanceView() {

        val stageViewModel = viewModel<SelfieVideoStageViewModel>()

        // Keyed on Unit, so the event is tracked once when the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_CAPTURE_GUIDANCE)
        }

        val viewState = stageViewModel.viewState.value

        UserActionScreenView(
            title = stringResource(R.string.proof_of_address_document_guidance_screen_title),
            onBackButtonClick = BaseViewModel.Companion::navigateBack,
            headerContent = { MainImage() },
            bodyContent = { InfoSection() },
            primaryButton = ButtonSettings(
                buttonText = stringResource(R.string.proof_of_address_document_guidance_main_action_button_text),
                enabled = true,
                onClick = {
                    val navController = BaseViewModel.navHostController
                    val navArgs = stageViewModel.navArgs

                    // Picks the next screen from the configured document types, guidance flag and image source
                    val navigationDestination = if (navArgs.proofOfAddress.proofOfAddressDocumentTypesSet.size == 1 && navArgs.proofOfAddress.proofOfAddressDocumentTypesSet.elementAt(0).isSingleCountry()) {
                        // isGuidanceEnabled is compared to true, so null counts as disabled; a
                        // driving licence gets its own front-side guidance ahead of the general
                        // capture guidance.
                        if (navArgs.proofOfAddress.isGuidanceEnabled == true && navArgs.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {

                            ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceFront
                        } else if (navArgs.proofOfAddress.isGuidanceEnabled == true) {

                            ProofOfAddressNavigator.ProofOfAddressDocumentCaptureGuidance
                        } else {

                            // With guidance off, the image source picks the screen, and a
                            // permission screen comes first when access is missing; for example,
                            // CAMERA without camera permission yields
                            // ProofOfAddressCameraPermission. Any other source gives null, so the
                            // click does nothing.
                            when (navArgs.resultImageSource) {
                                ResultImageSource.CAMERA -> {
                                    if (hasCameraPermission()) ProofOfAddressNavigator.ProofOfAddressScannerFront else ProofOfAddressNavigator.ProofOfAddressCameraPermission
                                }
                                ResultImageSource.DISK -> {
                                    if (hasMediaPermission()) ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront else ProofOfAddressNavigator.ProofOfAddressDiskPermission
                                }
                                else -> null
                            }
                        }
                    } else if (navArgs.proofOfAddress.proofOfAddressDocumentTypesSet.size == 1 && !navArgs.proofOfAddress.proofOfAddressDocumentTypesSet.elementAt(0).isSingleCountry()) {
                        // With one type that is not single-country, a driving licence first needs
                        // a country choice.
                        if (navArgs.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                            ProofOfAddressNavigator.ProofOfAddressDocumentCountrySelector
                        } else {
                            // The router navigates on its own here, so null is returned to avoid a
                            // second navigation below.
                            ProofOfAddressNavigator.ProofOfAddressRouter.route(navController, navArgs)
                            null
                        }
                    } else if (navArgs.proofOfAddress.proofOfAddressDocumentTypesSet.size > 1) {
                        // When several types are configured, the user must pick one first.
                        ProofOfAddressNavigator.ProofOfAddressDocumentSelector
                    } else {
                        // An empty type set gives null, so the button does nothing.
                        null
                    }

                    navigationDestination?.navigateWithData(navController, navArgs)
                }
            ),
            viewState = viewState.bottomBarLogo
        )
    }

    @Composable
    fun InfoSection() {

        InfoItemView(
            iconLayerItems = listOf(IconLayerItem(R.drawable.common_user_item_icon)),
            descriptionText = stringResource(R.string.proof_of_address_document_guidance_item_user_info_text)
        )
        SpacerVertical4Dp()
        InfoItemView(
            iconLayerItems = listOf(IconLayerItem(R.drawable.common_timer_item_icon)),
            descriptionText = stringResource(R.string.proof_of_address_document_upload_item_timer_info_text)
        )
        SpacerVertical4Dp()
        // Two icon layers, and only the checkmark layer is given a tint: the theme's
        // backgroundContentColor.
        InfoItemView(
            iconLayerItems = listOf(
                IconLayerItem(R.drawable.common_check_info_item_icon_background),
                IconLayerItem(R.drawable.common_check_info_item_icon_checkmark, MaterialTheme.themeColors.backgroundContentColor)
            ),
            descriptionText = stringResource(R.string.proof_of_address_document_upload_item_check_info_text)
        )
    }

    @Composable
    fun MainImage() {

        // Header area held by AspectRatioRestrictedContentPlaceholder at ratio 1.8f, showing
        // BottomSectionNotVisibleMainImage.
        AspectRatioRestrictedContentPlaceholder(1.8f, ProofOfAddressComposables.BottomSectionNotVisibleMainImage)
    }
}
