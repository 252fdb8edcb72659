/*
 * Moves the stage-by-stage flow forward: given a stage, it finds the stage after it in the shared
 * stages list and opens the first screen for that next stage's kind. The stages list is
 * process-wide and mutable, and navigateToStage only reads it, so it must already hold the flow in
 * order. Document and proof-of-address stages pick a screen by how many document types they allow
 * and whether the single type covers one country. NFC stages are skipped, by recursing, when NFC
 * is not available. Document stages also write DocumentNavigator.cameraCaptureEnabled as shared
 * state before routing.
 */
package com.gallerex.sdk

import androidx.navigation.NavHostController
import com.gallerex.sdk.DocumentNavigator.Companion.navigateToStage
import com.gallerex.sdk.DocumentNavigator.Companion.toNavigationData
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.json.Json

internal object StageNavigator {

    /**
     * Ordered stages of the flow; the same list is used by every call, so contents persist between
     * calls.
     */
    val stages = ArrayList<Stage>()

    /**
     * Uses the root controller for the home route, while stage screens are opened on the
     * controller passed to navigateToStage.
     */
    fun navigateToEntry(rootController: NavHostController) {
        rootController.navigate(HomeRoute.routeName)
    }

    // The NFC plugin is an optional dependency, detected by the presence of its callback class
    private fun isNfcPluginInstalled(): Boolean =
        try {
            Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
            true
        } catch (e: Throwable) {
            // Any Throwable from the lookup, not only a missing class, counts as not installed.
            false
        }

    fun navigateToStage(stageController: NavHostController, stage: Stage) {
        val remainingStages = if (stages.isNotEmpty()) {
            // Walks backwards from the end so the last equal occurrence wins; on a match, next()
            // steps back over it so nextIndex points just past the stage.
            val iterator = stages.listIterator(stages.count())
            while (iterator.hasPrevious()) {
                val previous = iterator.previous()
                if (previous == stage) {
                    iterator.next()
                    break
                }
            }
            // With no match the iterator ends at index 0 and the whole list remains, so the first
            // stage is chosen; e.g. for [A, B, C], stage B gives [C], a stage not in the list
            // gives [A, B, C], and C gives [].
            stages.subList(iterator.nextIndex(), stages.count())
        } else {
            emptyList()
        }
        // Only the first remaining stage matters; an empty remainder means no navigation at all.
        remainingStages.getOrNull(0)?.let { nextStage ->
            val isNfcSetupAsNextStage = stages.any { it == Stage.CustomStage.NFC() }
            val isNfcEnabled = isNfcSetupAsNextStage && AppComponent.globalUseCases().isNfcEnabled.isEnabled()
            // Address capture always starts with Country.UNSPECIFIED as its country.
            if (nextStage is Stage.CustomStage.AddressCapture) {
                Route.AddressCaptureRoute.navigateWithData(
                    stageController,
                    AddressCaptureNavigationData(addressCapture = nextStage, country = Country.UNSPECIFIED)
                )
            } else if (nextStage is Stage.CustomStage.Document) {
                // Written for every document stage before branching, so the value from the most
                // recent document stage is what DocumentNavigator holds.
                DocumentNavigator.cameraCaptureEnabled = isNfcPluginInstalled() && isNfcEnabled
                // Guidance is tested first, so one single-country type with guidance true goes to
                // front guidance, and a null or false flag falls to the next branch; an empty type
                // set matches no branch and navigates nowhere.
                if (nextStage.identityDocumentTypesSet.count() == 1 && nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry() && nextStage.isGuidanceEnabled == true) {
                    DocumentNavigator.DocumentCaptureGuidanceFrontRoute.instance.navigateWithStageData(
                        stageController,
                        nextStage.toNavigationData()
                    )
                } else if (nextStage.identityDocumentTypesSet.count() == 1 && nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry()) {
                    if (DocumentNavigator.cameraCaptureEnabled) {
                        // The scanner route is used here, but the data passed has isNfcEnabled
                        // forced to false.
                        DocumentNavigator.NfcDocumentScannerRoute.instance.navigateWithStageData(
                            stageController,
                            nextStage.toNavigationData().copy(isNfcEnabled = false)
                        )
                    } else {
                        stageController.navigateToStage(nextStage.toNavigationData())
                    }
                } else if (nextStage.identityDocumentTypesSet.count() == 1 && !nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry()) {
                    // One type spanning several countries: a type equal to a default Passport goes
                    // straight to the stage, any other type goes to the country selector.
                    val documentNavigationData = DocumentArgs(
                        document = nextStage,
                        identityDocumentType = nextStage.identityDocumentTypesSet.elementAt(
                            0
                        )
                    )
                    if (documentNavigationData.identityDocumentType == IdentityDocumentType.Passport()) {
                        stageController.navigateToStage(documentNavigationData)
                    } else {
                        DocumentNavigator.DocumentCountrySelectorRoute.instance
                            .navigateWithStageData(stageController, documentNavigationData)
                    }
                } else if (nextStage.identityDocumentTypesSet.count() > 1) {
                    // Several types: the selector opens with no type chosen yet.
                    DocumentNavigator.DocumentSelectorScreenRoute.instance
                        .navigateWithStageData(
                            stageController,
                            DocumentArgs(document = nextStage, identityDocumentType = null)
                        )
                }
            } else if (nextStage is Stage.CustomStage.NFC) {
                // All of these must hold: the plugin class loads, an NFC stage is in the list and
                // enabled by the use case, and the SDK settings flag is on.
                if (isNfcPluginInstalled() && isNfcEnabled && ServiceLocator.lazySdkSettingsRepository.value.settingsFlow.value.isNfcEnabled) {
                    val nfcStageNavigationData = NFCStageNavigationData(nextStage)
                    // The JSON-encoded stage data replaces the {nav_data} placeholder in the route
                    // pattern.
                    stageController.navigate(
                        NavRoute.NfcDocumentStepGuidance.routeName.replace(
                            "{nav_data}",
                            Json.encodeToString(NFCStageNavigationData.serializer(), nfcStageNavigationData)
                        )
                    )
                } else {
                    // Recursing with this NFC stage finds it in the list and moves to the stage
                    // after it; if it is last, nothing is opened.
                    navigateToStage(stageController, nextStage)
                }
            } else if (nextStage is Stage.DefaultStage.UserConsent) {
                stageController.navigate(TermsOfServiceScreen.routeName)
            } else if (nextStage is Stage.CustomStage.ProofOfAddress) {
                // Guidance wins regardless of how many types the stage allows, and no type is
                // chosen yet.
                if (nextStage.isGuidanceEnabled == true) {
                    ProofOfAddressNavigator.ProofOfAddressStepGuidance.navigateWithData(
                        stageController,
                        ProofOfAddressStageNavigationData(
                                proofOfAddress = nextStage,
                                proofOfAddressDocumentType = null
                            )
                        )
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() == 1 && nextStage.proofOfAddressDocumentTypesSet.elementAt(
                        0
                    ).isSingleCountry()
                ) {
                    // One single-country type: the router gets that type and the first country in
                    // its set.
                    ProofOfAddressNavigator.ProofOfAddressRouter.route(
                        stageController,
                        ProofOfAddressStageNavigationData(
                                proofOfAddress = nextStage,
                                proofOfAddressDocumentType = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                                    0
                                ),
                                selectedCountry = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                                    0
                                ).countrySet.first()
                            )
                        )
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() == 1 && !nextStage.proofOfAddressDocumentTypesSet.elementAt(
                        0
                    ).isSingleCountry()
                ) {
                    // One type over several countries: the first country of its set is filled in
                    // as the default selection.
                    val documentNavigationData = ProofOfAddressStageNavigationData(
                        proofOfAddress = nextStage,
                        proofOfAddressDocumentType = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                            0
                        ),
                        selectedCountry = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                            0
                        ).countrySet.first()
                    )
                    when (documentNavigationData.proofOfAddressDocumentType) {
                        is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                            // Driving licences still let the user pick a country, overriding that
                            // default.
                            ProofOfAddressNavigator.ProofOfAddressDocumentCountrySelector.navigateWithData(
                                stageController,
                                documentNavigationData
                                )
                        }

                        else -> {
                            // Any other type is routed directly with the default country.
                            ProofOfAddressNavigator.ProofOfAddressRouter.route(
                                stageController,
                                documentNavigationData
                                )
                        }
                    }
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() > 1) {
                    // Several types: the selector opens with no type chosen.
                    ProofOfAddressNavigator.ProofOfAddressDocumentSelector.navigateWithData(
                        stageController,
                        ProofOfAddressStageNavigationData(
                                proofOfAddress = nextStage,
                                proofOfAddressDocumentType = null
                            )
                        )
                }
            } else if (nextStage is Stage.CustomStage.SelfiePhoto) {
                // Both selfie photo paths pass CAMERA as the image source; only the first screen
                // differs.
                if (nextStage.isGuidanceEnabled == true) {
                    SelfiePhotoStageRoute.SelfiePhotoCaptureGuidanceRoute
                        .navigate(
                            navHostController = stageController,
                            selfiePhotoStageNavigationData = SelfiePhotoStageNavigationData(
                                selfiePhoto = nextStage,
                                resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                } else {
                    SelfiePhotoStageRoute.SelfiePhotoScannerRoute
                        .navigate(
                            navHostController = stageController,
                            selfiePhotoStageNavigationData = SelfiePhotoStageNavigationData(
                                selfiePhoto = nextStage,
                                resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                }
            } else if (nextStage is Stage.CustomStage.SelfieVideo) {
                val navigator = if (nextStage.isGuidanceEnabled == true) {
                    NavigationDestinations.SelfieVideoGuidanceDestination
                } else {
                    // Without guidance the permissions are still asked: the microphone's screen leads to the camera's.
                    NavigationDestinations.PermissionMicDestination
                }
                // The same navigation data goes to either destination.
                navigator.navigateWithData(stageController, SelfieVideoStageNavigationData(nextStage))
            } else if (nextStage is Stage.DefaultStage.Complete) {
                // Completion opens the verification-complete route rather than a stage-specific
                // screen.
                stageController.navigate(VerificationCompleteEvent.routeName)
            } else if (nextStage is Stage.DefaultStage.Welcome) {
                // The welcome stage has no destination to navigate to
            }
        }
    }
}
