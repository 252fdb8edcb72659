/*
 * Compose screen for the selfie photo camera. When it first composes with a view model, it tracks
 * the stage event and starts scanner setup in viewModelScope. It then draws the titled screen and
 * shows the camera only after the view data holds a scanner mediator.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

internal object SelfiePhotoCameraView {
    @Composable
    fun Content() {
        val viewModel = viewModel<SelfieViewModel>()

        // Keyed on the view model, so it reruns only for a new instance; setup runs in
        // viewModelScope and so is not cancelled when the composable leaves.
        LaunchedEffect(viewModel) {
            BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CAMERA)
            viewModel.viewModelScope.launch {
                ScannerSetupLambda(viewModel).invoke(this)
            }
        }

        val legacyViewState = viewModel.viewState.value
        // Cast to the nullable type: null data is allowed, but data of another type throws.
        val data = legacyViewState.data as SelfiePhotoCameraViewData?
        ScreenView(
            screenTitle = stringResource(R.string.camera_view_screen_title_photo),
            bottomLogoState = legacyViewState.bottomBarLogo,
            onBackButtonClick = BaseViewModel.Companion::navigateBack,
            useOverlayLayout = true,
            backgroundColor = CameraBackgroundColor
        ) {
            data?.let {
                val scannerMediator = it.scannerMediator
                // Until setup supplies a mediator, the screen body stays empty.
                if (scannerMediator != null) {
                    CameraView(
                        scannerMediator = scannerMediator,
                        imageAnalyzingResult = it.imageAnalyzingResult,
                        isOverlayVisible = data.showInstructions,
                        isActive = data.showManualCaptureButton,
                        onPermissionDismissed = BaseViewModel.Companion::navigateBack
                    )
                }
            }
        }
    }
}
