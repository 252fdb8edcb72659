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
import com.gallerex.sdk.common.data.IdentityDocumentType

/**
 * Card data for each document type. The `when` below maps every IdentityDocumentType subtype to
 * one of these, so a new subtype needs its own entry.
 */
val drivingLicenceItem = CardViewData(
    R.drawable.common_selector_driver_license,
    R.string.document_selector_item_driving_licence_header,
    R.string.document_selector_item_driving_licence_description
)
val passportItem = CardViewData(
    R.drawable.document_selector_passport_icon,
    R.string.document_selector_item_passport_header,
    R.string.document_selector_item_passport_description
)
val nationalIdentityCardItem = CardViewData(
    R.drawable.document_selector_national_identity_card_icon,
    R.string.document_selector_item_national_identity_card_header,
    R.string.document_selector_item_national_identity_card_description
)
val residencePermitItem = CardViewData(
    R.drawable.document_selector_residence_permit_card_icon,
    R.string.document_selector_item_residence_permit_card_header,
    R.string.document_selector_item_residence_permit_card_description
)

@Composable
fun DocumentSelectorView() {
    val viewModel: DocumentTypesViewModel = viewModel()
    // Keyed on Unit, so the stage event is tracked once when the view enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_DOCUMENT_TYPE)
    }
    val viewState = viewModel.viewState.value

    val documentSelectorViewData = viewState.data
    val title = R.string.proof_of_address_document_selector_screen_title
    // Items keep the order of identityDocumentTypes. The array is empty while the view data is
    // still null.
    val items = documentSelectorViewData?.identityDocumentTypes?.map {
        when (it) {
            is IdentityDocumentType.DrivingLicence -> drivingLicenceItem
            is IdentityDocumentType.NationalIdentityCard -> nationalIdentityCardItem
            is IdentityDocumentType.Passport -> passportItem
            is IdentityDocumentType.ResidencePermit -> residencePermitItem
        }
    }?.toTypedArray() ?: arrayOf()

    // The click handler turns itemId into an index into viewModel.documentTypes, so that list must
    // share the order used to build items.
    CardSelectorScreenView(
        title = stringResource(id = title),
        instructionText = { SelectorHeader() },
        items = items,
        bottomBarData = viewState.bottomBarLogo,
        onBackButtonClick = viewModel::onBackButtonClick,
        onClick = { itemId, _ ->
            val selectedDocument = viewModel.documentTypes[itemId.toInt()]
            val args = viewModel.args.copy(document = selectedDocument)
            val document = args.document
            // Passports and single-country documents skip the country selector.
            when {
                document !is IdentityDocumentType -> StageNavigator.navigateToStage(
                    viewModel.navHostController,
                    args.stageData
                )

                document is IdentityDocumentType.Passport -> DocumentNavigationRoute.DocumentNavigationRouter.navigateToStage(
                    viewModel.navHostController,
                    args
                )

                // A single-country document takes its only country as selectedCountry, so the
                // country selector is skipped.
                document.isSingleCountry() -> {
                    val uniqueCountry = document.countrySet.first()
                    val selectedCountryArgs = args.copy(selectedCountry = uniqueCountry)
                    DocumentNavigationRoute.DocumentNavigationRouter.navigateToStage(
                        viewModel.navHostController,
                        selectedCountryArgs
                    )
                }

                document == IdentityDocumentType.Passport() -> {
                    DocumentNavigationRoute.DocumentNavigationRouter.navigateToStage(
                        viewModel.navHostController,
                        args
                    )
                }

                else -> DocumentCountrySelectorRoute.navigateWithStageData(
                    viewModel.navHostController,
                    args
                )
            }
        }
    )
}


@Composable
fun ColumnScope.SelectorHeader() {
    // weight(0.3f) gives the header its share of the space split among weighted siblings, and
    // Arrangement.Bottom keeps the title and subtitle at its lower edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(0.3f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(text = stringResource(id = R.string.document_selector_title))
        // With large text the subtitle is dropped and only an 8dp gap follows the title.
        if (!isLargeTextEnabled()) {
            SpacerVertical16Dp()
            SubTitleText(
                text = stringResource(id = R.string.document_selector_subtitle),
                textAlign = TextAlign.Center
            )
            SpacerVertical16Dp()
        } else {
            SpacerVertical8Dp()
        }
    }
}
