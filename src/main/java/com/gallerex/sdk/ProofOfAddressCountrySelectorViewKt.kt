package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

/**
 * Screen where the user selects the country that issued their proof of address document.
 */
@Composable
internal fun ProofOfAddressCountrySelectorView() {
    val viewModel = viewModel<ProofOfAddressViewModel4>()
    // Keyed on Unit, so the event is tracked once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_SELECT_COUNTRY)
    }
    val viewState = viewModel.viewState.value
    // The cast throws if the view state holds data other than a CountrySelectState.
    countrySelectorScreenView(
        staticViewState = viewState.staticViewState,
        bottomBarImageResId = viewState.bottomBarLogo,
        countrySelectState = viewState.data as CountrySelectState
    ) { countrySelectorCallBack ->
        when (countrySelectorCallBack) {
            AddressCaptureEvent.BackPressed -> navigateBack()
            AddressCaptureEvent.SubmitRequested -> navHostController.navigate(UnsupportedCountryDialog.routeName)
            is AddressCaptureEvent.CountrySelected -> {
                // Works on a copy, so the view model's stage data keeps its previous country until
                // navigation carries the new one.
                val navData = viewModel.stageData.copy(selectedCountry = countrySelectorCallBack.country)
                handleCustomNavigation(navData)
            }
        }
    }
}

/**
 * Checks run in priority order: driving licence guidance, then general guidance, then routing by
 * image source. A null isGuidanceEnabled counts as disabled.
 */
private fun handleCustomNavigation(navData: StageData) {
    with(navData) {
        if (proofOfAddress.isGuidanceEnabled == true && proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
            return ProofOfAddressStage.ProofOfAddressDrivingLicenceGuidanceFront.navigateWithData(navHostController, this)
        }
        if (proofOfAddress.isGuidanceEnabled == true) {
            return ProofOfAddressStage.ProofOfAddressDocumentCaptureGuidance.navigateWithData(navHostController, this)
        }
        when (resultImageSource) {
            // Without the needed permission, the user goes to the permission screen instead of
            // capture.
            ResultImageSource.CAMERA -> if (hasCameraPermission()) {
                return ProofOfAddressStage.ProofOfAddressScannerFront.navigateWithData(navHostController, this)
            } else ProofOfAddressStage.ProofOfAddressCameraPermission.navigateWithData(navHostController, this)
            ResultImageSource.DISK -> if (hasMediaPermission()) {
                return ProofOfAddressStage.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(navHostController, this)
            } else ProofOfAddressStage.ProofOfAddressDiskPermission.navigateWithData(navHostController, this)
        }
    }
}
