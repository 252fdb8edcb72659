/*
 * Shows the identity document types from the DocumentTypesViewModel state as selectable cards and
 * routes the user's choice. A click copies the view model's args with the chosen type. Passports
 * and single-country documents then go straight to the next stage through navigateToStage, a value
 * that is not an IdentityDocumentType goes to StageNavigator, and any other type opens the country
 * selector route. The screen also sends a tracking event when it first appears.
 */
package com.gallerex.sdk

import com.gallerex.sdk.DocumentNavigator.Companion.navigateToStage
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
 * These are fixed icon, header and description resources for each document kind, built once and
 * shared by every composition.
 */
private val drivingLicenceItem = CardViewData(
    R.drawable.common_selector_driver_license,
    R.string.document_selector_item_driving_licence_header,
    R.string.document_selector_item_driving_licence_description
)
private val passportItem = CardViewData(
    R.drawable.document_selector_passport_icon,
    R.string.document_selector_item_passport_header,
    R.string.document_selector_item_passport_description
)
private val nationalIdentityCardItem = CardViewData(
    R.drawable.document_selector_national_identity_card_icon,
    R.string.document_selector_item_national_identity_card_header,
    R.string.document_selector_item_national_identity_card_description
)
private val residencePermitItem = CardViewData(
    R.drawable.document_selector_residence_permit_card_icon,
    R.string.document_selector_item_residence_permit_card_header,
    R.string.document_selector_item_residence_permit_card_description
)

@Composable
fun DocumentSelectorView() {
    val viewModel: DocumentTypesViewModel = viewModel()
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition, so the event is tracked once per appearance.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_DOCUMENT_TYPE)
    }
    val viewState = viewModel.viewState.value

    val documentSelectorViewData = viewState.data
    val title = R.string.document_selector_screen_title
    // Each type maps to its shared card and keeps its order. Null data or a null array gives an
    // empty array, so no cards show. The click handler reads viewModel.documentTypes at the card
    // id, so card positions must line up with that list.
    val items = documentSelectorViewData?.identityDocumentTypesArray?.map {
        when (it) {
            is IdentityDocumentType.DrivingLicence -> drivingLicenceItem
            is IdentityDocumentType.NationalIdentityCard -> nationalIdentityCardItem
            is IdentityDocumentType.Passport -> passportItem
            is IdentityDocumentType.ResidencePermit -> residencePermitItem
        }
    }?.toTypedArray() ?: arrayOf()

    CardSelectorScreenView(
        screenTitle = stringResource(id = title),
        content = { SelectorHeader() },
        cardArray = items,
        customImageSource = viewState.bottomBarLogo,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        onCardClick = { itemId, _ ->
            val selectedDocument = viewModel.documentTypes[itemId.toInt()]
            val args = viewModel.args.copy(identityDocumentType = selectedDocument)
            val document = args.identityDocumentType
            // Passports and single-country documents skip the country selector.
            when {
                // This matches when the chosen value is not an IdentityDocumentType, null
                // included, and navigates with args.document through StageNavigator.
                document !is IdentityDocumentType -> StageNavigator.navigateToStage(
                    BaseViewModel.navHostController,
                    args.document
                )

                document is IdentityDocumentType.Passport -> BaseViewModel.navHostController.navigateToStage(args
                )

                // The first entry of countrySet is stored as selectedCountry, so the country
                // selector is skipped. first() throws on an empty set, so this depends on
                // isSingleCountry() only holding for a non-empty set.
                document.isSingleCountry() -> {
                    val uniqueCountry = document.countrySet.first()
                    val selectedCountryArgs = args.copy(selectedCountry = uniqueCountry)
                    BaseViewModel.navHostController.navigateToStage(selectedCountryArgs
                    )
                }

                document == IdentityDocumentType.Passport() -> {
                    BaseViewModel.navHostController.navigateToStage(args
                    )
                }

                else -> DocumentNavigator.DocumentCountrySelectorRoute.instance.navigateWithStageData(
                    BaseViewModel.navHostController,
                    args
                )
            }
        }
    )
}


@Composable
private fun ColumnScope.SelectorHeader() {
    // The header takes a 0.3 weight share of the parent column's height and pins its texts to the
    // bottom, start-aligned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(0.3f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(text = stringResource(id = R.string.document_selector_title))
        // With large text on, the subtitle is dropped and one 8 dp spacer replaces the two 16 dp
        // spacers.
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
