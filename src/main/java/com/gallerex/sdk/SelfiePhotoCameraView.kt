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

        // Keyed on viewModel, so tracking and scanner setup run once per ViewModel, not on each
        // recomposition.
        LaunchedEffect(viewModel) {
            viewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA)
            // Launched in viewModelScope, so setup continues even if this effect leaves
            // composition.
            viewModel.viewModelScope.launch {
                val result = ScannerSetupLambda(viewModel)

                if (result.isError) {
                    viewModel.showError(error = CommonError(additionalData = result.error.additionalData))
                }
            }
        }

        val legacyViewState = viewModel.viewState.value
        // The nullable cast lets the screen render before data exists; data of another type
        // throws.
        val data = legacyViewState.data as SelfiePhotoCameraViewData?
        ScreenTemplateLayouts.ScreenView(
            title = stringResource(R.string.camera_view_screen_title_photo),
            bottomBarLogo = legacyViewState.bottomBarLogo,
            onBackButtonClick = viewModel::onBackButtonClick,
            clipContent = true,
            backgroundColor = CameraBackgroundColor
        ) {
            data?.let {
                val scannerMediator = it.scannerMediator
                // The camera view appears only after a scanner mediator is set.
                if (scannerMediator != null) {
                    ScannerMediatorView.CameraView(
                        scannerMediator = scannerMediator,
                        imageAnalyzingResult = it.imageAnalyzingResult,
                        showInstructions = data.showInstructions,
                        showManualCaptureButton = data.showManualCaptureButton,
                        onBackButtonClick = viewModel::onBackButtonClick
                    )
                }
            }
        }
    }
}
