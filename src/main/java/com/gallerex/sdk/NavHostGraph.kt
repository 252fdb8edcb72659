/*
 * Builds the SDK's navigation graph by registering every flow screen with a NavGraphBuilder. The
 * object is itself a function of NavGraphBuilder, so SdkNavHost hands it straight to NavHost as
 * the builder, and NavHost calls it while building the graph. Each line pairs a route object,
 * whose routeName and navArguments are passed on by addComposable or addDialog, with a lambda.
 * That lambda forwards the resulting NavBackStackEntry, which carries the parsed arguments, to the
 * matching screen in SdkNavHostComposables.
 */
package com.gallerex.sdk

import androidx.navigation.NavGraphBuilder

/**
 * As an object with no fields it keeps no state, so every invoke registers the same destinations.
 */
object NavHostGraph : (NavGraphBuilder) -> Unit {
    /**
     * Registers 41 full-screen destinations and 4 dialog destinations. Navigation finds a
     * destination by its route name, so the order of these lines does not change which screen is
     * shown.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // WelcomeScreen must stay registered because SdkNavHost uses its routeName as the start
        // destination, and NavHost cannot start on a route that is missing from the graph.
        builder.addComposable(WelcomeScreen) { SdkNavHostComposables.composableLambda1(it) }
        builder.addComposable(TermsOfServiceScreen) { SdkNavHostComposables.composableLambda2(it) }
        // A dialog destination is drawn in a dialog window over the entry below it. That entry
        // stays on the back stack, so popping the dialog returns to it.
        builder.addDialog(DoNotAcceptUserConcernDialog) { SdkNavHostComposables.composableLambda3(it) }
        builder.addComposable(Route.AddressCaptureRoute) { SdkNavHostComposables.composableLambda4(it) }
        builder.addComposable(Route.ManualAddressCaptureRoute) { SdkNavHostComposables.composableLambda5(it) }
        builder.addComposable(Route.CountrySelectorRoute) { SdkNavHostComposables.composableLambda6(it) }
        // Each document route is passed as the instance member of its DocumentNavigator type
        // rather than the type itself, so the route name and arguments come from that instance.
        builder.addComposable(DocumentNavigator.DocumentCaptureGuidanceFrontRoute.instance) { SdkNavHostComposables.composableLambda7(it) }
        builder.addComposable(DocumentNavigator.DocumentCaptureGuidanceBackRoute.instance) { SdkNavHostComposables.composableLambda8(it) }
        builder.addComposable(DocumentNavigator.DocumentSelectorScreenRoute.instance) { SdkNavHostComposables.composableLambda9(it) }
        builder.addComposable(DocumentNavigator.DocumentCountrySelectorRoute.instance) { SdkNavHostComposables.composableLambda10(it) }
        builder.addComposable(DocumentNavigator.DocumentPermissionCameraRoute.instance) { SdkNavHostComposables.composableLambda11(it) }
        builder.addComposable(DocumentNavigator.DocumentPermissionDiskRoute.instance) { SdkNavHostComposables.composableLambda12(it) }
        builder.addComposable(DocumentNavigator.DocumentCountryScannerFrontRoute.instance) { SdkNavHostComposables.composableLambda13(it) }
        builder.addComposable(DocumentNavigator.DocumentQualityCheckerFrontRoute.instance) { SdkNavHostComposables.composableLambda14(it) }
        builder.addComposable(DocumentNavigator.DocumentCountryScannerBackRoute.instance) { SdkNavHostComposables.composableLambda15(it) }
        builder.addComposable(DocumentNavigator.DocumentQualityCheckerBackRoute.instance) { SdkNavHostComposables.composableLambda16(it) }
        builder.addComposable(DocumentNavigator.NfcDocumentScannerRoute.instance) { SdkNavHostComposables.composableLambda17(it) }
        builder.addComposable(NavRoute.NfcDocumentStepGuidance) { SdkNavHostComposables.composableLambda18(it) }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoCaptureGuidanceRoute) { SdkNavHostComposables.composableLambda19(it) }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoPermissionCameraRoute) { SdkNavHostComposables.composableLambda20(it) }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoPermissionDiskRoute) { SdkNavHostComposables.composableLambda21(it) }
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoScannerRoute) { SdkNavHostComposables.composableLambda22(it) }
        // ObserveSelfieStageJob navigates to SelfiePhotoQualityCheckerRoute once its delay runs
        // out, and that navigation is resolved against the route name registered here.
        builder.addComposable(SelfiePhotoStageRoute.SelfiePhotoQualityCheckerRoute) { SdkNavHostComposables.composableLambda23(it) }
        builder.addComposable(NavigationDestinations.SelfieVideoGuidanceDestination) { SdkNavHostComposables.composableLambda24(it) }
        builder.addComposable(NavigationDestinations.PermissionCameraDestination) { SdkNavHostComposables.composableLambda25(it) }
        builder.addComposable(NavigationDestinations.PermissionMicDestination) { SdkNavHostComposables.composableLambda26(it) }
        builder.addComposable(NavigationDestinations.SelfieVideoCameraDestination) { SdkNavHostComposables.composableLambda27(it) }
        builder.addComposable(NavigationDestinations.SelfieVideoStepDestination) { SdkNavHostComposables.composableLambda28(it) }
        // The proof-of-address routes include front and back scanner and quality-checker pairs,
        // like the document routes above.
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressStepGuidance) { SdkNavHostComposables.composableLambda29(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDocumentSelector) { SdkNavHostComposables.composableLambda30(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDocumentCaptureGuidance) { SdkNavHostComposables.composableLambda31(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceFront) { SdkNavHostComposables.composableLambda32(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceBack) { SdkNavHostComposables.composableLambda33(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDocumentCountrySelector) { SdkNavHostComposables.composableLambda34(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressCameraPermission) { SdkNavHostComposables.composableLambda35(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDiskPermission) { SdkNavHostComposables.composableLambda36(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressScannerFront) { SdkNavHostComposables.composableLambda37(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront) { SdkNavHostComposables.composableLambda38(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressScannerBack) { SdkNavHostComposables.composableLambda39(it) }
        builder.addComposable(ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerBack) { SdkNavHostComposables.composableLambda40(it) }
        builder.addComposable(QualityCheckerZoomScreen) { SdkNavHostComposables.composableLambda41(it) }
        builder.addComposable(VerificationCompleteEvent) { SdkNavHostComposables.composableLambda42(it) }
        // HomeRoute and the two routes after it are dialogs, so each one overlays whatever screen
        // was current when it was navigated to.
        builder.addDialog(HomeRoute) { SdkNavHostComposables.composableLambda43(it) }
        builder.addDialog(NoInternetConnectionDialog) { SdkNavHostComposables.composableLambda44(it) }
        builder.addDialog(UnsupportedCountryDialog) { SdkNavHostComposables.composableLambda45(it) }
    }
}
