/*
 * Supplies a fixed set of composable destination bodies for a navigation graph, each one a lambda
 * that takes a NavBackStackEntry and draws one SDK screen or dialog. No lambda reads its entry, so
 * any route arguments are ignored here. The file-wide opt-in allows code in this file to use the
 * experimental accompanist permissions API without a per-call annotation. The lambdas have no
 * shared state and no required call order.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * As an object, each property is built once and keeps the same lambda instance for the life of the
 * process. Internal visibility keeps the table inside this module.
 */
internal object SdkNavHostComposables {

    // ComposableLambda instances for Compose navigation
    val composableLambda1: @Composable (NavBackStackEntry) -> Unit = { showWelcomeRoadmap() }

    val composableLambda2: @Composable (NavBackStackEntry) -> Unit = { UserConsentView() }

    val composableLambda3: @Composable (NavBackStackEntry) -> Unit = { DoNotAcceptUserConsentDialogView() }

    val composableLambda4: @Composable (NavBackStackEntry) -> Unit = { AddressCaptureView() }

    val composableLambda5: @Composable (NavBackStackEntry) -> Unit = { AddressCaptureManualEntryView() }

    val composableLambda6: @Composable (NavBackStackEntry) -> Unit = { AddressCaptureCountryView() }

    val composableLambda7: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerCaptureGuidanceView() }

    /**
     * Same body as composableLambda7. The two properties are separate instances that draw the same
     * screen, so they can sit under different destinations.
     */
    val composableLambda8: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerCaptureGuidanceView() }

    val composableLambda9: @Composable (NavBackStackEntry) -> Unit = { DocumentSelectorView() }

    val composableLambda10: @Composable (NavBackStackEntry) -> Unit = { DocumentCountrySelectorView() }

    /**
     * PermissionCameraScreenView is also the body of composableLambda20, 25 and 35. A change to
     * that screen affects every destination that uses any of these four lambdas.
     */
    val composableLambda11: @Composable (NavBackStackEntry) -> Unit = { PermissionCameraScreenView() }

    val composableLambda12: @Composable (NavBackStackEntry) -> Unit = { PermissionDiskScreenView() }

    val composableLambda13: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerView() }

    val composableLambda14: @Composable (NavBackStackEntry) -> Unit = { DocumentQualityCheckerView() }

    /**
     * Repeats composableLambda13 and composableLambda14 in the same way, pairing the document
     * scanner with its quality checker a second time.
     */
    val composableLambda15: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerView() }

    val composableLambda16: @Composable (NavBackStackEntry) -> Unit = { DocumentQualityCheckerView() }

    val composableLambda17: @Composable (NavBackStackEntry) -> Unit = { NFCDocumentScannerView() }

    val composableLambda18: @Composable (NavBackStackEntry) -> Unit = { NfcCaptureGuidanceView() }

    val composableLambda19: @Composable (NavBackStackEntry) -> Unit = { SelfieCaptureGuidanceView() }

    val composableLambda20: @Composable (NavBackStackEntry) -> Unit = { PermissionCameraScreenView() }

    val composableLambda21: @Composable (NavBackStackEntry) -> Unit = { PermissionDiskScreenView() }

    /**
     * This body calls the Content member of SelfiePhotoCameraView rather than a plain composable
     * function.
     */
    val composableLambda22: @Composable (NavBackStackEntry) -> Unit = { SelfiePhotoCameraView.Content() }

    val composableLambda23: @Composable (NavBackStackEntry) -> Unit = { SelfieQualityCheckerView() }

    val composableLambda24: @Composable (NavBackStackEntry) -> Unit = { SelfieVideoCaptureGuidanceView() }

    val composableLambda25: @Composable (NavBackStackEntry) -> Unit = { PermissionCameraScreenView() }

    val composableLambda26: @Composable (NavBackStackEntry) -> Unit = { PermissionMicScreenView() }

    val composableLambda27: @Composable (NavBackStackEntry) -> Unit = { SelfieVideoCameraView() }

    val composableLambda28: @Composable (NavBackStackEntry) -> Unit = { SelfieVideoQualityCheckerView() }

    val composableLambda29: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressStepGuidanceComposables.ProofOfAddressStepGuidanceView() }

    val composableLambda30: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressDocumentSelectorView() }

    val composableLambda31: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressDocumentGuidanceView() }

    val composableLambda32: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressScannerCaptureGuidanceView() }

    val composableLambda33: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressScannerCaptureGuidanceView() }

    val composableLambda34: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressCountrySelectorView() }

    val composableLambda35: @Composable (NavBackStackEntry) -> Unit = { PermissionCameraScreenView() }

    val composableLambda36: @Composable (NavBackStackEntry) -> Unit = { PermissionDiskScreenView() }

    val composableLambda37: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressScannerScreenView() }
    val composableLambda38: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressQualityCheckerView() }
    /**
     * Repeats composableLambda37, and composableLambda40 repeats composableLambda38, so the
     * proof-of-address scanner and checker each back two properties.
     */
    val composableLambda39: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressScannerScreenView() }
    val composableLambda40: @Composable (NavBackStackEntry) -> Unit = { ProofOfAddressQualityCheckerView() }

    val composableLambda41: @Composable (NavBackStackEntry) -> Unit = { ImageQualityCheckerZoomView() }

    val composableLambda42: @Composable (NavBackStackEntry) -> Unit = { VerificationCompleteView() }

    /**
     * This lambda and the two after it are declared the same way as the screen lambdas above.
     * Whether they appear as dialogs depends only on how the graph registers them, not on anything
     * in this file.
     */
    val composableLambda43: @Composable (NavBackStackEntry) -> Unit = {
        CommonCancelVerificationDialogView()
    }

    val composableLambda44: @Composable (NavBackStackEntry) -> Unit = {
        NoInternetConnectionDialog()
    }

    val composableLambda45: @Composable (NavBackStackEntry) -> Unit = {
        UnsupportedCountryDialogView()
    }

}
