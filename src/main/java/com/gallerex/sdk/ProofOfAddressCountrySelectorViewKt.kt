/*
 * Shows the country selector for the proof of address stage and turns its events into navigation.
 * Selecting a country copies the stage data with that country and passes it to
 * handleCustomNavigation. That function picks the next screen from the guidance flag, the document
 * type, the image source and the granted permissions. Back returns to the previous screen, and
 * submit opens the unsupported-country dialog.
 */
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
    val viewModel = viewModel<ProofOfAddressCountrySelectorViewModel>()
    // Keyed on Unit, so the stage event is tracked once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_SELECT_COUNTRY)
    }
    val viewState = viewModel.viewState.value
    // The cast throws if the view state holds data other than a CountrySelectorData.
    CountrySelectorScreenView(
        shouldShowLoading = viewState.isLoading,
        bottomBarLogo = viewState.bottomBarLogo,
        countrySelectScreenState = viewState.data as CountrySelectorData?
    ) { countrySelectorCallBack ->
        when (countrySelectorCallBack) {
            AddressCaptureEvent.BackPressed -> BaseViewModel.navigateBack()
            AddressCaptureEvent.SubmitRequested -> BaseViewModel.navHostController.navigate(UnsupportedCountryDialog.routeName)
            is AddressCaptureEvent.CountrySelected -> {
                val navData = viewModel.stageData.copy(selectedCountry = countrySelectorCallBack.country)
                handleCustomNavigation(navData)
            }
        }
    }
}

/**
 * Checks run in order: guidance for a driving licence, then guidance for any other document type,
 * then camera or disk depending on permission. isGuidanceEnabled is compared with true, so null
 * counts as disabled.
 */
private fun handleCustomNavigation(navData: ProofOfAddressStageNavigationData) {
    with(navData) {
        if (proofOfAddress.isGuidanceEnabled == true && proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
            return ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceFront.navigateWithData(BaseViewModel.navHostController, this)
        }
        if (proofOfAddress.isGuidanceEnabled == true) {
            return ProofOfAddressNavigator.ProofOfAddressDocumentCaptureGuidance.navigateWithData(BaseViewModel.navHostController, this)
        }
        when (resultImageSource) {
            // Without the needed permission, the permission screen for that source opens and
            // receives the same data.
            ResultImageSource.CAMERA -> if (hasCameraPermission()) {
                return ProofOfAddressNavigator.ProofOfAddressScannerFront.navigateWithData(BaseViewModel.navHostController, this)
            } else ProofOfAddressNavigator.ProofOfAddressCameraPermission.navigateWithData(BaseViewModel.navHostController, this)
            ResultImageSource.DISK -> if (hasMediaPermission()) {
                return ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(BaseViewModel.navHostController, this)
            } else ProofOfAddressNavigator.ProofOfAddressDiskPermission.navigateWithData(BaseViewModel.navHostController, this)
        }
    }
}
