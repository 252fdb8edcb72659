package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Holds one screen lambda per constant. Being properties of an object, they are created once on
 * first access and the same instances are returned on every read, so each lambda keeps a stable
 * identity across recompositions.
 */
internal object SdkNavHostComposables {

    // ComposableLambda instances for Compose navigation
    val composableLambda1: @Composable (NavBackStackEntry) -> Unit = { welcomeRoadmap() }

    val composableLambda2: @Composable (NavBackStackEntry) -> Unit = { consentDialogView() }

    val composableLambda3: @Composable (NavBackStackEntry) -> Unit = { doNotAcceptUserConsentDialogView() }

    val composableLambda4: @Composable (NavBackStackEntry) -> Unit = { addressCaptureGuidanceView() }

    val composableLambda5: @Composable (NavBackStackEntry) -> Unit = { addressCaptureScreen() }

    val composableLambda6: @Composable (NavBackStackEntry) -> Unit = { addressCaptureCountrySelectorView() }

    val composableLambda7: @Composable (NavBackStackEntry) -> Unit = { documentCaptureGuidanceView() }

    /**
     * Renders the same screen as composableLambda7 but is a separate property. Any code using
     * either name depends on it, so removing one as a duplicate breaks those uses.
     */
    val composableLambda8: @Composable (NavBackStackEntry) -> Unit = { documentCaptureGuidanceView() }

    val composableLambda9: @Composable (NavBackStackEntry) -> Unit = { documentCategorySelectorView() }

    val composableLambda10: @Composable (NavBackStackEntry) -> Unit = { documentCountrySelectorView() }

    val composableLambda11: @Composable (NavBackStackEntry) -> Unit = { permissionCameraScreen() }

    val composableLambda12: @Composable (NavBackStackEntry) -> Unit = { permissionDiskScreen() }

    val composableLambda13: @Composable (NavBackStackEntry) -> Unit = { documentScannerScreen() }

    val composableLambda14: @Composable (NavBackStackEntry) -> Unit = { DocumentQualityCheckerView() }

    /**
     * Repeats composableLambda13, as composableLambda16 repeats composableLambda14.
     */
    val composableLambda15: @Composable (NavBackStackEntry) -> Unit = { documentScannerScreen() }

    val composableLambda16: @Composable (NavBackStackEntry) -> Unit = { DocumentQualityCheckerView() }

    val composableLambda17: @Composable (NavBackStackEntry) -> Unit = { nfcDocumentScanner() }

    val composableLambda18: @Composable (NavBackStackEntry) -> Unit = { nfcCaptureGuidanceView() }

    val composableLambda19: @Composable (NavBackStackEntry) -> Unit = { selfieCaptureGuidanceScreen() }

    /**
     * Same camera permission screen as composableLambda11, as are composableLambda25 and
     * composableLambda35. composableLambda36 likewise repeats the disk permission screen of
     * composableLambda12.
     */
    val composableLambda20: @Composable (NavBackStackEntry) -> Unit = { permissionCameraScreen() }

    val composableLambda21: @Composable (NavBackStackEntry) -> Unit = { permissionDiskScreen() }

    val composableLambda22: @Composable (NavBackStackEntry) -> Unit = { Content() }

    val composableLambda23: @Composable (NavBackStackEntry) -> Unit = { selfieQualityCheckerView() }

    val composableLambda24: @Composable (NavBackStackEntry) -> Unit = { videoCaptureGuidanceView() }

    val composableLambda25: @Composable (NavBackStackEntry) -> Unit = { permissionCameraScreen() }

    val composableLambda26: @Composable (NavBackStackEntry) -> Unit = { permissionMicScreen() }

    val composableLambda27: @Composable (NavBackStackEntry) -> Unit = { selfieVideoCameraScreen() }

    val composableLambda28: @Composable (NavBackStackEntry) -> Unit = { SelfieVideoQualityCheckerView() }

    val composableLambda29: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressStepGuidanceView() }

    val composableLambda30: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressDocumentSelectionView() }

    val composableLambda31: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressGuidanceScreen() }

    val composableLambda32: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressCaptureGuidanceView() }

    /**
     * Repeats composableLambda32.
     */
    val composableLambda33: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressCaptureGuidanceView() }

    val composableLambda34: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressCountrySelectorView() }

    val composableLambda35: @Composable (NavBackStackEntry) -> Unit = { permissionCameraScreen() }

    val composableLambda36: @Composable (NavBackStackEntry) -> Unit = { permissionDiskScreen() }

    val composableLambda37: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressDocumentScannerView() }
    val composableLambda38: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressQualityCheckScreen() }
    /**
     * This pair repeats composableLambda37 and composableLambda38 in the same order.
     */
    val composableLambda39: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressDocumentScannerView() }
    val composableLambda40: @Composable (NavBackStackEntry) -> Unit = { proofOfAddressQualityCheckScreen() }

    val composableLambda41: @Composable (NavBackStackEntry) -> Unit = { imageZoomScreen() }

    val composableLambda42: @Composable (NavBackStackEntry) -> Unit = { VerificationCompleteView() }

    val composableLambda43: @Composable (NavBackStackEntry) -> Unit = {
        cancelVerificationDialogView()
    }

    val composableLambda44: @Composable (NavBackStackEntry) -> Unit = {
        showNoInternetConnectionDialog()
    }

    val composableLambda45: @Composable (NavBackStackEntry) -> Unit = {
        UnsupportedCountryDialogView()
    }

}
