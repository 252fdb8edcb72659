/*
 * Starts a document scan from the current activity. When the scan callback fires, it stores the
 * returned images and error code in a result repository, then navigates to the front-side quality
 * checker. The repository call depends on whether the navigation data marks the second side.
 */
package com.gallerex.sdk

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.nfc_plugin.startDocumentScan

@Composable
internal fun NFCDocumentScannerView() {
    val documentStageViewModel: DocumentStageViewModel = viewModel()
    // Assumes the composition context is an Activity, because the cast throws otherwise.
    val mainActivity = LocalContext.current as Activity

    startDocumentScan(
        activity = mainActivity
    ) { frontImage: Bitmap?, portraitImage: Bitmap?, errorInt: Int ->
        if (documentStageViewModel.navigationData.isSecondSide == true) {
            AppComponent.nfcUseCases().getFullNFCImageBack.sdkResultRepository.setStateAndThumbnails(
                errorInt,
                portraitImage,
                frontImage
            )
        } else {
            AppComponent.nfcUseCases().setThirdPartyNFCResultFront.sdkResultRepository.setPreviewState(
                errorInt,
                portraitImage,
                frontImage
            )
        }

        val navController = BaseViewModel.navHostController
        // Saved navigation arguments are decoded again and reset to the first side, and the NFC
        // flag is taken from the navigator's camera capture setting.
        val updatedNavigationData = documentStageViewModel.savedStateHandle.decodeNavData(DocumentArgs.serializer()
        ).copy(isSecondSide = false, isNfcEnabled = DocumentNavigator.cameraCaptureEnabled)

        DocumentNavigator.DocumentQualityCheckerFrontRoute.instance.navigateWithStageData(
            navController,
            updatedNavigationData,
        )
    }
}
