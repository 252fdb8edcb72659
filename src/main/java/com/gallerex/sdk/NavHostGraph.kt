package com.gallerex.sdk

import androidx.navigation.NavGraphBuilder

/**
 * Implements the builder function type so it can be passed to NavHost as its builder argument.
 */
object NavHostGraph : (NavGraphBuilder) -> Unit {
    /**
     * Every route a stage navigates to must be registered here; navigating to a route name not in
     * this graph throws IllegalArgumentException. Registration order does not set the flow order,
     * which is decided by the navigate calls in stage code.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Referenced by SdkNavHost as startDestination, so it must stay registered.
        builder.addComposable(Route.StartDestination) {
            SdkNavHostComposables.StartDestinationComposable()
        }
        builder.addComposable(Route.UserConsent) {
            SdkNavHostComposables.UserConsentComposable()
        }
        // A dialog destination is drawn over the screen beneath it, which stays on the back stack,
        // so dismissing it returns to that screen.
        builder.addDialog(Route.DoNotAcceptUserConcernDialog) {
            SdkNavHostComposables.DoNotAcceptUserConcernDialogComposable()
        }
        builder.addComposable(AddressRoute.AddressCaptureRoute) {
            SdkNavHostComposables.AddressCaptureRoute()
        }
        builder.addComposable(AddressRoute.ManualAddressCaptureRoute) {
            SdkNavHostComposables.ManualAddressCaptureRoute()
        }
        builder.addComposable(AddressRoute.CountrySelectorRoute) {
            SdkNavHostComposables.CountrySelectorRoute()
        }
        // Document capture registers a guidance, scanner and quality checker route for each side,
        // front and back.
        builder.addComposable(DocumentNavigationRoute.DocumentCaptureGuidanceFrontRoute) {
            SdkNavHostComposables.DocumentCaptureGuidanceFrontRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentCaptureGuidanceBackRoute) {
            SdkNavHostComposables.DocumentCaptureGuidanceBackRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentSelectorScreenRoute) {
            SdkNavHostComposables.DocumentSelectorScreenRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentCountrySelectorRoute) {
            SdkNavHostComposables.DocumentCountrySelectorRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentPermissionCameraRoute) {
            SdkNavHostComposables.DocumentPermissionCameraRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentPermissionDiskRoute) {
            SdkNavHostComposables.DocumentPermissionDiskRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentCountryScannerFrontRoute) {
            SdkNavHostComposables.DocumentCountryScannerFrontRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentQualityCheckerFrontRoute) {
            SdkNavHostComposables.DocumentQualityCheckerFrontRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentCountryScannerBackRoute) {
            SdkNavHostComposables.DocumentCountryScannerBackRoute()
        }
        builder.addComposable(DocumentNavigationRoute.DocumentQualityCheckerBackRoute) {
            SdkNavHostComposables.DocumentQualityCheckerBackRoute()
        }
        // The document NFC scanner belongs to DocumentNavigationRoute, while its guidance screen
        // belongs to NfcStageRoute.
        builder.addComposable(DocumentNavigationRoute.NfcDocumentScannerRoute) {
            SdkNavHostComposables.NfcDocumentScannerRoute()
        }
        builder.addComposable(NfcStageRoute.NfcDocumentStepGuidance) {
            SdkNavHostComposables.NfcDocumentStepGuidance()
        }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoCaptureGuidanceRoute) {
            SdkNavHostComposables.SelfiePhotoCaptureGuidanceRoute()
        }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoPermissionCameraRoute) {
            SdkNavHostComposables.SelfiePhotoPermissionCameraRoute()
        }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoPermissionDiskRoute) {
            SdkNavHostComposables.SelfiePhotoPermissionDiskRoute()
        }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoScannerRoute) {
            SdkNavHostComposables.SelfiePhotoScannerRoute()
        }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoQualityCheckerRoute) {
            SdkNavHostComposables.SelfiePhotoQualityCheckerRoute()
        }
        // These destinations come from NavigationDestinations rather than a stage-specific route
        // type.
        builder.addComposable(NavigationDestinations.SelfieVideoGuidanceDestination) {
            SdkNavHostComposables.SelfieVideoGuidanceDestination()
        }
        builder.addComposable(NavigationDestinations.PermissionSettingsDestination) {
            SdkNavHostComposables.PermissionSettingsDestination()
        }
        builder.addComposable(NavigationDestinations.PermissionMicDestination) {
            SdkNavHostComposables.PermissionMicDestination()
        }
        builder.addComposable(NavigationDestinations.PermissionCameraDestination) {
            SdkNavHostComposables.PermissionCameraDestination()
        }
        builder.addComposable(NavigationDestinations.SelfieVideoStepDestination) {
            SdkNavHostComposables.SelfieVideoStepDestination()
        }
        // Proof of address has its own country selector, permissions and front/back scanner
        // routes, separate from the identity document ones.
        builder.addComposable(ProofOfAddressStage.ProofOfAddressStepGuidance) {
            SdkNavHostComposables.ProofOfAddressStepGuidance()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDocumentSelector) {
            SdkNavHostComposables.ProofOfAddressDocumentSelector()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDocumentCaptureGuidance) {
            SdkNavHostComposables.ProofOfAddressDocumentCaptureGuidance()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDrivingLicenceGuidanceFront) {
            SdkNavHostComposables.ProofOfAddressDrivingLicenceGuidanceFront()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDrivingLicenceGuidanceBack) {
            SdkNavHostComposables.ProofOfAddressDrivingLicenceGuidanceBack()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDocumentCountrySelector) {
            SdkNavHostComposables.ProofOfAddressDocumentCountrySelector()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressCameraPermission) {
            SdkNavHostComposables.ProofOfAddressCameraPermission()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDiskPermission) {
            SdkNavHostComposables.ProofOfAddressDiskPermission()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressScannerFront) {
            SdkNavHostComposables.ProofOfAddressScannerFront()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDocumentQualityCheckerFront) {
            SdkNavHostComposables.ProofOfAddressDocumentQualityCheckerFront()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressScannerBack) {
            SdkNavHostComposables.ProofOfAddressScannerBack()
        }
        builder.addComposable(ProofOfAddressStage.ProofOfAddressDocumentQualityCheckerBack) {
            SdkNavHostComposables.ProofOfAddressDocumentQualityCheckerBack()
        }
        builder.addComposable(Route.IntroRoute) {
            SdkNavHostComposables.IntroRoute()
        }
        builder.addComposable(Route.VerificationCompleteEvent) {
            SdkNavHostComposables.VerificationCompleteEvent()
        }
        // Registered as a dialog, so it opens over whichever stage screen is current.
        builder.addDialog(Route.HomeRoute) {
            SdkNavHostComposables.HomeRoute()
        }
        // These dialogs are registered as dialog destinations so they can overlay any stage
        // without replacing its screen.
        builder.addDialog(Route.NoInternetConnectionDialog) {
            SdkNavHostComposables.NoInternetConnectionDialog()
        }
        builder.addDialog(Route.UnsupportedCountryDialog) {
            SdkNavHostComposables.UnsupportedCountryDialog()
        }
    }
}
