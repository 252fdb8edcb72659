/*
 * Composes the document camera screen. On first composition it records an analytics stage, chosen
 * by which document side is being scanned, and starts the initial load. It then renders from
 * viewModel.viewState, whose data supplies the title, the country label and the camera view. The
 * camera view appears only when both data and its scannerMediator are non-null. Each title is a
 * string for the document type plus a front or back suffix.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.Country
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import kotlinx.coroutines.launch

@ExperimentalPermissionsApi
@Composable
internal fun DocumentScannerView() {
    val viewModel = viewModel<CameraViewModel>()

    // Keyed on Unit, so the tracking and the load run once each time this composable enters
    // composition, not on recompositions.
    LaunchedEffect(key1 = Unit) {
        when (viewModel.documentSide) {
            // A null documentSide is tracked as the one-side camera stage.
            null -> BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_ONE_SIDE_CAMERA)
            CameraFacing.FRONT -> BaseViewModel.trackEvent(
                VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT
            )

            CameraFacing.BACK -> BaseViewModel.trackEvent(
                VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK
            )
        }
        // The load runs in viewModelScope rather than the effect's scope, so leaving composition
        // does not cancel it.
        viewModel.viewModelScope.launch(block = InitialLoadCoroutine(viewModel))
    }

    val viewState by viewModel.viewState
    val data = viewState.data
    ScreenView(
        screenTitle = getTitle(data),
        bottomLogoState = viewState.bottomBarLogo,
        backgroundColor = ColorPalette.White,
        topBarColor = ColorPalette.Black,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
    ) {
        data?.run {
            scannerMediator?.let {
                CameraView(
                    label = getLocalizedName(documentCountry),
                    scannerMediator = scannerMediator,
                    imageAnalyzingResult = imageAnalyzingResult,
                    isOverlayVisible = showInstructions,
                    isActive = showManualCaptureButton,
                    onPermissionDismissed = PopBackStackAction(viewModel),
                )
            }
        }
    }
}

@Composable
internal fun getTitle(data: DocumentScannerViewData?): String {
    val titleRes = when (data?.documentType) {
        DocumentType.PASSPORT -> R.string.document_scanner_screen_title_passport
        DocumentType.DRIVING_LICENSE -> R.string.document_scanner_screen_title_driving_licence
        DocumentType.RESIDENCE_PERMIT -> R.string.document_scanner_screen_title_residence_permit_card
        DocumentType.NATIONAL_IDENTITY_CARD -> R.string.document_scanner_screen_title_national_identity_card
        else -> R.string.document_scanner_screen_title
    }
    // Example: a passport with side BACK yields the passport title, a space and the back suffix,
    // while null data yields the generic title with no suffix.
    return stringResource(titleRes) + data?.let { getTitleSuffix(it) }.orEmpty()
}

@Composable
internal fun getTitleSuffix(data: DocumentScannerViewData): String = when (data.documentSide) {
    CameraFacing.FRONT -> " " + stringResource(R.string.document_scanner_screen_title_front_suffix)
    CameraFacing.BACK -> " " + stringResource(R.string.document_scanner_screen_title_back_suffix)
    else -> ""
}

/**
 * A null country, or one with no nameResourceId, gives an empty label.
 */
@Composable
private fun getLocalizedName(country: Country?): String =
    country?.nameResourceId?.let { stringResource(it) }.orEmpty()
