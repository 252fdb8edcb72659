/*
 * Shows the proof-of-address document type picker and decides where to go when a card is tapped.
 * The view model's state supplies the types to list and the bottom-bar logo, and each type maps to
 * a fixed card. A tap copies the stage navigation data with the chosen type. Multi-country driving
 * licences then go to country selection. Otherwise the next screen is guidance if it is enabled,
 * or else the scanner, the disk quality check or a permission screen, depending on image source
 * and permission. All navigation uses the shared BaseViewModel controller.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

/**
 * Fixed card content per document type: image, header string and description string resources; the
 * same instances are reused on every composition.
 */
private val utilityBillItem = CardViewData(
    R.drawable.proof_of_address_document_selector_utility_bill,
    R.string.proof_of_address_document_selector_item_utility_bill_header,
    R.string.proof_of_address_document_selector_item_utility_bill_description
)

private val bankStatementItem = CardViewData(
    R.drawable.proof_of_address_document_selector_bank_statement,
    R.string.proof_of_address_document_selector_item_bank_statement_header,
    R.string.proof_of_address_document_selector_item_bank_statement_description
)

private val drivingLicenceItem = CardViewData(
    R.drawable.common_selector_driver_license,
    R.string.proof_of_address_document_selector_item_driving_licence_header,
    R.string.proof_of_address_document_selector_item_driving_licence_description
)

private val councilTaxBillItem = CardViewData(
    R.drawable.proof_of_address_document_selector_council_tax_bill,
    R.string.proof_of_address_document_selector_item_council_tax_bill_header,
    R.string.proof_of_address_document_selector_item_council_tax_bill_description
)

@Composable
fun ProofOfAddressDocumentSelectorView() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it instead of creating a new one.
    val proofOfAddressViewModel: ProofOfAddressDocumentSelectorViewModel = viewModel()
    // Keyed on Unit, the tracking event is sent once when the view enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_DOCUMENT_TYPE)
    }
    // When the view state has no data yet, the card list below falls back to an empty array.
    val proofOfAddressDocumentSelectorViewData =
        proofOfAddressViewModel.viewState.value.data
    // onCardClick looks the tapped index up in proofOfAddressDocumentTypes, not in the array the
    // cards came from, so both lists must hold the same types in the same order; for example,
    // cards [utility bill, driving licence] need index 1 to resolve to the driving licence there.
    CardSelectorScreenView(
        screenTitle = stringResource(id = R.string.proof_of_address_document_selector_screen_title),
        content = { SelectorHeader() },
        cardArray = proofOfAddressDocumentSelectorViewData?.proofOfAddressDocumentTypeArray?.map {
            // The when has no else branch, so as an expression it must be exhaustive; a new
            // document type needs a card here before the code compiles.
            when (it) {
                is ProofOfAddressDocumentType.UtilityBill -> utilityBillItem
                is ProofOfAddressDocumentType.BankStatement -> bankStatementItem
                is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> drivingLicenceItem
                is ProofOfAddressDocumentType.CouncilTaxBill -> councilTaxBillItem
            }
        }?.toTypedArray() ?: emptyArray(),
        customImageSource = proofOfAddressViewModel.viewState.value.bottomBarLogo,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        onCardClick = { index, _ ->
            val proofOfAddressDocumentType =
                proofOfAddressViewModel.proofOfAddressDocumentTypes[index]
            val navHostController = BaseViewModel.navHostController
            val proofOfAddressNavigationData =
                proofOfAddressViewModel.stageNavigationData.copy(
                    proofOfAddressDocumentType = proofOfAddressDocumentType
                )
            proofOfAddressNavigationData.proofOfAddressDocumentType?.let {
                // Driving licences issued in several countries need a country choice first
                if (!it.isSingleCountry() && it is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                    if (!it.isSingleCountry()) {
                        if (proofOfAddressNavigationData.proofOfAddressDocumentType !is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                            ProofOfAddressNavigator.ProofOfAddressDocumentCountrySelector.navigateWithData(
                                navHostController,
                                proofOfAddressNavigationData
                            )
                        } else {
                            ProofOfAddressNavigator.ProofOfAddressDocumentCountrySelector.navigateWithData(
                                navHostController,
                                proofOfAddressNavigationData
                            )
                        }
                    } else {
                        StageNavigator.navigateToStage(
                            navHostController,
                            proofOfAddressNavigationData.proofOfAddress
                        )
                    }
                } else {
                    // Reached for any type that is not a multi-country driving licence. The first
                    // entry of countrySet becomes selectedCountry, so a utility bill offered in
                    // two countries goes on with the first one; first() throws if countrySet is
                    // empty.
                    val proofOfAddressNavigationData = proofOfAddressNavigationData.copy(
                        selectedCountry = it.countrySet.first()
                    )
                    // A null isGuidanceEnabled counts as off because of the == true comparison.
                    // Driving licences get their own front-side guidance, and every other type
                    // shares the generic capture guidance.
                    if (proofOfAddressNavigationData.proofOfAddress.isGuidanceEnabled == true && proofOfAddressNavigationData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                        ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceFront.navigateWithData(
                            navHostController,
                            proofOfAddressNavigationData
                        )
                    } else if (proofOfAddressNavigationData.proofOfAddress.isGuidanceEnabled == true) {
                        ProofOfAddressNavigator.ProofOfAddressDocumentCaptureGuidance.navigateWithData(
                            navHostController,
                            proofOfAddressNavigationData
                        )
                    } else {
                        // With guidance off, the image source picks the route; any value other
                        // than CAMERA or DISK leaves the tap without navigation.
                        when (proofOfAddressNavigationData.resultImageSource) {
                            ResultImageSource.CAMERA -> {
                                // Permission is checked at tap time, so a user who granted it
                                // earlier goes straight to the front-side scanner.
                                if (hasCameraPermission()) {
                                    ProofOfAddressNavigator.ProofOfAddressScannerFront.navigateWithData(
                                        navHostController,
                                        proofOfAddressNavigationData
                                    )
                                } else {
                                    ProofOfAddressNavigator.ProofOfAddressCameraPermission.navigateWithData(
                                        navHostController,
                                        proofOfAddressNavigationData
                                    )
                                }
                            }

                            ResultImageSource.DISK -> {
                                // Picking from disk needs media permission; with it the flow
                                // starts at the front-side quality check, and without it at the
                                // disk permission screen.
                                if (hasMediaPermission()) {
                                    ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(
                                        navHostController,
                                        proofOfAddressNavigationData
                                    )
                                } else {
                                    ProofOfAddressNavigator.ProofOfAddressDiskPermission.navigateWithData(
                                        navHostController,
                                        proofOfAddressNavigationData
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
            return@CardSelectorScreenView Unit
        }
    )
}

/**
 * Declared on ColumnScope because weight() is only available inside a Column; the header takes a
 * 0.3 weight of the space left after unweighted siblings.
 */
@Composable
private fun ColumnScope.SelectorHeader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(0.3f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(text = stringResource(id = R.string.proof_of_address_document_selector_title))
        // With large text on, the subtitle and both 16 dp spacers give way to one 8 dp spacer, so
        // the header needs less height.
        if (!isLargeTextEnabled()) {
            SpacerVertical16Dp()
            SubTitleText(
                text = stringResource(id = R.string.proof_of_address_document_selector_subtitle),
                textAlign = TextAlign.Center
            )
            SpacerVertical16Dp()
        } else {
            SpacerVertical8Dp()
        }
    }
}
