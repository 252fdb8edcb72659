package com.gallerex.sdk

import androidx.navigation.NavHostController
import com.gallerex.sdk.AddressCaptureRoutes.AddressCaptureNavigator
import com.gallerex.sdk.DocumentNavigator.DocumentCountrySelector
import com.gallerex.sdk.DocumentNavigator.DocumentGuidanceScreen
import com.gallerex.sdk.DocumentNavigator.DocumentSelectorScreen
import com.gallerex.sdk.DocumentNavigator.NfcDocumentSelectorScreenNavigator
import com.gallerex.sdk.NfcDocumentWelcomeScreenNavigator.NfcDocumentWelcomeScreen
import com.gallerex.sdk.ProofOfAddressRouter.ProofOfAddressDocumentCountrySelector
import com.gallerex.sdk.ProofOfAddressRouter.ProofOfAddressDocumentSelector
import com.gallerex.sdk.ProofOfAddressRouter.ProofOfAddressStepGuidance
import com.gallerex.sdk.SelfiePhotoNavigator.SelfiePhotoCaptureGuidanceScreenNavigator
import com.gallerex.sdk.SelfiePhotoNavigator.SelfiePhotoScannerScreenNavigator
import com.gallerex.sdk.SelfieVideoNavigator.SelfieVideoCaptureScreenNavigator
import com.gallerex.sdk.SelfieVideoNavigator.SelfieVideoGuidanceScreenNavigator
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.json.Json

internal object StageNavigator {

    /**
     * The order of this shared list defines the flow. Every navigateToStage call reads it, so it
     * must be filled before the first call.
     */
    val stages = ArrayList<Stage>()

    fun navigateToEntry(rootController: NavHostController) {
        rootController.navigate(HomeRoute.routeName)
    }

    // The NFC plugin is an optional dependency, detected by the presence of its callback class
    private fun isNfcPluginInstalled(): Boolean =
        try {
            // Any Throwable, not only a missing class, makes the plugin count as absent.
            Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
            true
        } catch (e: Throwable) {
            false
        }

    /**
     * Opens the stage that follows the given stage in stages. It does nothing when that stage is
     * the last entry or when the list is empty.
     */
    fun navigateToStage(stageController: NavHostController, stage: Stage) {
        val remainingStages = if (stages.isNotEmpty()) {
            // Searches backwards, so with duplicate entries the match is the last one. For
            // example, stages [Welcome, Document, SelfiePhoto] with stage Document gives remaining
            // [SelfiePhoto].
            val iterator = stages.listIterator(stages.count())
            while (iterator.hasPrevious()) {
                val previous = iterator.previous()
                if (previous == stage) {
                    // Steps forward over the match so nextIndex points just past it. When no entry
                    // matches, the iterator stops at 0 and remaining is the whole list, so the
                    // first stage is opened.
                    iterator.next()
                    break
                }
            }
            stages.subList(iterator.nextIndex(), stages.count())
        } else {
            emptyList()
        }
        remainingStages.getOrNull(0)?.let { nextStage ->
            val isNfcSetupAsNextStage = stages.any { it == Stage.CustomStage.NFC() }
            // Short-circuits, so the feature settings are read only when such an entry exists.
            val isNfcEnabled = isNfcSetupAsNextStage && ServiceLocator.documentRepository.featureSettings.nfc.isEnabled()
            if (nextStage is Stage.CustomStage.AddressCapture) {
                AddressCaptureNavigator
                    .navigateTo(
                        stageController = stageController,
                        addressCaptureArgs = AddressCaptureArgs(
                            stage = nextStage,
                            selectedAddressCountry = Country.UNSPECIFIED
                        )
                    )
            } else if (nextStage is Stage.CustomStage.Document) {
                // Stored on DocumentNavigator before branching because the branch below reads it.
                DocumentNavigator.isCameraAndNfcEnabled = isNfcPluginInstalled() && isNfcEnabled
                // Guidance is shown only for a stage with exactly one single-country type; other
                // shapes skip it. A stage with no document types matches no branch, and navigation
                // does not move.
                if (nextStage.identityDocumentTypesSet.count() == 1 && nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry && nextStage.isGuidanceEnabled == true) {
                    DocumentGuidanceScreen.navigateWithData(
                        navController = stageController,
                        data = DocumentNavigator.toNavigationData(nextStage)
                    )
                } else if (nextStage.identityDocumentTypesSet.count() == 1 && nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry) {
                    if (DocumentNavigator.isCameraAndNfcEnabled) {
                        NfcDocumentSelectorScreenNavigator.navigateWithData(
                            navController = stageController,
                            data = DocumentNavigator.toNavigationData(nextStage)
                                .copy(isNfcEnabled = false)
                        )
                    } else {
                        DocumentNavigator.navigate(
                            stageController = stageController,
                            documentNavigationData = DocumentNavigator.toNavigationData(nextStage)
                        )
                    }
                } else if (nextStage.identityDocumentTypesSet.count() == 1 && !nextStage.identityDocumentTypesSet.elementAt(0).isSingleCountry) {
                    val documentNavigationData = DocumentNavigationData(
                        stage = nextStage,
                        selectedIdentityDocumentType = nextStage.identityDocumentTypesSet.elementAt(
                            0
                        )
                    )
                    // A passport goes straight to DocumentNavigator without a country selection;
                    // every other type asks for a country first.
                    if (documentNavigationData.selectedIdentityDocumentType == IdentityDocumentType.Passport()) {
                        DocumentNavigator.navigate(
                            stageController = stageController,
                            documentNavigationData = documentNavigationData
                        )
                    } else {
                        DocumentCountrySelector
                            .navigateWithData(
                                navController = stageController,
                                data = documentNavigationData
                            )
                    }
                } else if (nextStage.identityDocumentTypesSet.count() > 1) {
                    DocumentSelectorScreen
                        .navigateWithData(
                            navController = stageController,
                            data = DocumentNavigationData(
                                stage = nextStage,
                                selectedIdentityDocumentType = null
                            )
                        )
                }
            } else if (nextStage is Stage.CustomStage.NFC) {
                if (isNfcPluginInstalled() && isNfcEnabled && ServiceLocator.documentRepository.clientSettings.documentSettings.isNfcAllowed()) {
                    val nfcStageNavigationData = NfcStageNavigationData(nextStage)
                    // The JSON is put in place of the {nav_data} placeholder in the route template
                    // exactly as encoded.
                    stageController.navigate(
                        NfcDocumentWelcomeScreen.routeName.replace(
                            "{nav_data}",
                            Json.encodeToString(NfcStageNavigationData.serializer(), nfcStageNavigationData)
                        )
                    )
                } else {
                    // NFC cannot run here, so this stage is skipped: the recursive call finds this
                    // stage in the list and opens the one after it.
                    navigateToStage(stageController, nextStage)
                }
            } else if (nextStage is Stage.DefaultStage.UserConsent) {
                stageController.navigate(UserConsentNavigator.routeName)
            } else if (nextStage is Stage.CustomStage.ProofOfAddress) {
                // Unlike the document stage, guidance takes precedence here whatever the number of
                // document types.
                if (nextStage.isGuidanceEnabled == true) {
                    ProofOfAddressStepGuidance
                        .navigateWithData(
                            navController = stageController,
                            data = ProofOfAddressNavigationData(
                                stage = nextStage,
                                selectedProofOfAddressDocumentType = null
                            )
                        )
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() == 1 && nextStage.proofOfAddressDocumentTypesSet.elementAt(
                        0
                    ).isSingleCountry
                ) {
                    // countrySet.first() throws on an empty set, so a single-country type must
                    // list its country.
                    ProofOfAddressRouter
                        .navigateWithData(
                            navController = stageController,
                            data = ProofOfAddressNavigationData(
                                stage = nextStage,
                                selectedProofOfAddressDocumentType = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                                    0
                                ),
                                selectedCountry = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                                    0
                                ).countrySet.first()
                            )
                        )
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() == 1 && !nextStage.proofOfAddressDocumentTypesSet.elementAt(
                        0
                    ).isSingleCountry
                ) {
                    // The first country is preselected even though this type covers several.
                    val documentNavigationData = ProofOfAddressNavigationData(
                        stage = nextStage,
                        selectedProofOfAddressDocumentType = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                            0
                        ),
                        selectedCountry = nextStage.proofOfAddressDocumentTypesSet.elementAt(
                            0
                        ).countrySet.first()
                    )
                    // Only a driving licence goes to the country selector; other types go straight
                    // on with the preselected country.
                    when (documentNavigationData.selectedProofOfAddressDocumentType) {
                        is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                            ProofOfAddressDocumentCountrySelector
                                .navigateWithData(
                                    navController = stageController,
                                    data = documentNavigationData
                                )
                        }

                        else -> {
                            ProofOfAddressRouter
                                .navigateWithData(
                                    navController = stageController,
                                    data = documentNavigationData
                                )
                        }
                    }
                } else if (nextStage.proofOfAddressDocumentTypesSet.count() > 1) {
                    // An empty document type set matches no branch here either, so nothing is
                    // opened.
                    ProofOfAddressDocumentSelector
                        .navigateWithData(
                            navController = stageController,
                            data = ProofOfAddressNavigationData(
                                stage = nextStage,
                                selectedProofOfAddressDocumentType = null
                            )
                        )
                }
            } else if (nextStage is Stage.CustomStage.SelfiePhoto) {
                if (nextStage.isGuidanceEnabled == true) {
                    SelfiePhotoCaptureGuidanceScreenNavigator
                        .navigate(
                            stageController = stageController,
                            selfieData = SelfieNavigationData(
                                stage = nextStage,
                                resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                } else {
                    SelfiePhotoScannerScreenNavigator
                        .navigate(
                            stageController = stageController,
                            selfieData = SelfieNavigationData(
                                stage = nextStage,
                                resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                }
            } else if (nextStage is Stage.CustomStage.SelfieVideo) {
                val navigator = if (nextStage.isGuidanceEnabled == true) {
                    SelfieVideoGuidanceScreenNavigator
                } else {
                    SelfieVideoCaptureScreenNavigator
                }
                navigator.navigate(
                    stageController = stageController,
                    selfieVideoNavigationData = SelfieVideoNavigationData(
                        stage = nextStage
                    )
                )
            } else if (nextStage is Stage.DefaultStage.Complete) {
                stageController.navigate(CompleteNavigator.routeName)
            } else if (nextStage is Stage.DefaultStage.Welcome) {
                // The welcome stage has no destination to navigate to
            }
        }
    }
}
