/*
 * Renders the camera screen for capturing a proof-of-address document and builds its title from
 * the document type and side. When the screen first composes, it records an analytics stage based
 * on the view model's document side and then starts loading. The body reads the view model's
 * viewState on each recomposition and shows nothing until both the data and its scanner mediator
 * exist. Navigating back happens from either the back button or a dismissed camera permission
 * request.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

@Composable
internal fun ProofOfAddressScannerScreenView() {
    val viewModel: ProofOfAddressViewModel = viewModel()
    // Keyed on the view model, so the tracking and loading run once for each view model instance,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        // A null side is tracked as the one-sided document stage, while FRONT and BACK map to the
        // two-sided camera stages.
        when (viewModel.documentSide) {
            null -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA)
            CameraFacing.FRONT -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT)
            CameraFacing.BACK -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK)
        }
        // Launched in viewModelScope instead of the effect's scope, so loading continues even if
        // this composable leaves composition, and stops only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.startLoadingCoroutine() }
    }

    val state = viewModel.viewState.value
    val viewStateData = state.data
    val navigation = BaseViewModel.Companion::navigateBack
    val filledLogo = state.bottomBarLogo

    ScreenView(screenTitle = getTitle(viewModel.viewState),
        bottomLogoState = filledLogo,
        backgroundColor = ScannerBackgroundColor,
        contentColor = ScannerContentColor,
        onBackButtonClick = navigation) {
        if (viewStateData == null) return@ScreenView
        val scannerMediator = viewStateData.scannerMediator ?: return@ScreenView
        // When no country is set, or it has no name resource, the camera label falls back to an
        // empty string.
        val documentCountry =
            viewStateData.proofOfAddressCountry?.nameResourceId?.let { stringResource(id = it) }
                ?: ""
        CameraView(label = documentCountry,
            scannerMediator = scannerMediator,
            imageAnalyzingResult = viewStateData.imageAnalyzingResult,
            isOverlayVisible = viewStateData.showInstructions,
            isActive = viewStateData.showManualCaptureButton,
            onPermissionDismissed = {
                BaseViewModel.navigateBack()
            })
    }
}

@Composable
internal fun getTitle(viewState: MutableState<BaseSdkViewState<ProofOfAddressScannerViewData>>): String {
    val viewStateData = viewState.value.data

    // Document types not listed here, including a null type, fall back to the generic scanner
    // title.
    val baseTitle = when (viewStateData?.proofOfAddressType) {
        DocumentType.DRIVING_LICENSE -> stringResource(R.string.document_scanner_screen_title_driving_licence)
        DocumentType.UTILITY_BILL -> stringResource(R.string.document_scanner_screen_title_utility_bill)
        DocumentType.TAX_DOCUMENT -> stringResource(R.string.document_scanner_screen_title_tax_document)
        DocumentType.BANK_STATEMENT -> stringResource(R.string.document_scanner_screen_title_bank_statement)
        else -> stringResource(R.string.document_scanner_screen_title)
    }

    // For example, BANK_STATEMENT with side BACK gives the bank statement title, then a space,
    // then the back suffix. With no data there is no suffix.
    val suffix = viewStateData?.let { getTitleSuffix(it) } ?: ""

    return "$baseTitle$suffix"
}

@Composable
internal fun getTitleSuffix(stateData: ProofOfAddressScannerViewData): String {
    // The space is added here and not in getTitle, so a null side adds nothing at all.
    return when (stateData.proofOfAddressSide) {
        CameraFacing.FRONT -> " " + stringResource(R.string.document_scanner_screen_title_front_suffix)
        CameraFacing.BACK -> " " + stringResource(R.string.document_scanner_screen_title_back_suffix)
        else -> ""
    }
}
