/*
 * Defines the document-capture navigation routes and chooses which one a document stage opens
 * first. Each screen is a singleton subclass whose route string is handed to NavRoute.
 * toNavigationData turns a Document stage into DocumentArgs. navigateToStage picks a destination
 * from those args, a mutable flag and permission checks. navigateWithStageData then serializes the
 * args to JSON, puts them into the chosen route and navigates.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.json.Json

/**
 * Every route gets the same one-element default argument list unless a subclass supplies another,
 * and none of the subclasses here do.
 */
internal sealed class DocumentNavigator(
    routeName: String,
    navArguments: List<NamedNavArgument> = listOf(SdkNavArgDefaults.defaultArg.namedNavArg)
) : NavRoute(routeName, navArguments) {

    /**
     * The private constructor makes the companion instance the only object of this route; the
     * other routes below follow the same pattern.
     */
    class DocumentSelectorScreenRoute private constructor() :
        DocumentNavigator("document_selector_screen${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentSelectorScreenRoute()
        }
    }

    class DocumentCountrySelectorRoute private constructor() :
        DocumentNavigator("document_country_selector${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentCountrySelectorRoute()
        }
    }

    class DocumentPermissionCameraRoute private constructor() :
        DocumentNavigator("document_permission_camera${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentPermissionCameraRoute()
        }
    }

    class DocumentPermissionDiskRoute private constructor() :
        DocumentNavigator("document_permission_disk${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentPermissionDiskRoute()
        }
    }

    class DocumentCountryScannerFrontRoute private constructor() :
        DocumentNavigator("document_country_scanner_front${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentCountryScannerFrontRoute()
        }
    }

    class DocumentCountryScannerBackRoute private constructor() :
        DocumentNavigator("document_country_scanner_back${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentCountryScannerBackRoute()
        }
    }

    class NfcDocumentScannerRoute private constructor() :
        DocumentNavigator("nfc_document_scanner${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = NfcDocumentScannerRoute()
        }
    }

    class DocumentCaptureGuidanceFrontRoute private constructor() :
        DocumentNavigator("document_capture_guidance_front${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentCaptureGuidanceFrontRoute()
        }
    }

    class DocumentCaptureGuidanceBackRoute private constructor() :
        DocumentNavigator("document_capture_guidance_back${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentCaptureGuidanceBackRoute()
        }
    }

    class DocumentQualityCheckerFrontRoute private constructor() :
        DocumentNavigator("document_quality_checker_front${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentQualityCheckerFrontRoute()
        }
    }

    class DocumentQualityCheckerBackRoute private constructor() :
        DocumentNavigator("document_quality_checker_back${SdkNavArgDefaults.defaultArg.path}") {
        companion object {
            @Suppress("unused")
            val instance = DocumentQualityCheckerBackRoute()
        }
    }

    internal companion object {

        /**
         * Shared mutable flag read by navigateToStage on every call; when true, camera-sourced
         * documents go straight to the NFC scanner route instead of the permission or front
         * scanner screens.
         */
        var cameraCaptureEnabled = false

        /**
         * Builds args from the first document type and the first country of that type; an empty
         * type set makes elementAt throw, and an empty country set makes first throw.
         */
        fun Stage.CustomStage.Document.toNavigationData(): DocumentArgs {
            val identityDocumentType = identityDocumentTypesSet.elementAt(0)

            // Reads the same element as identityDocumentType, in the set's iteration order.
            val firstCountry = identityDocumentTypesSet.elementAt(0).countrySet.first()

            return DocumentArgs(
                document = this,
                identityDocumentType = identityDocumentType,
                selectedCountry = firstCountry
            )
        }

        fun NavHostController.navigateToStage(
            documentArgs: DocumentArgs
        ) {
            // The when has no else, so args with guidance off and an image source other than
            // CAMERA or DISK navigate nowhere.
            when {
                // Guidance wins over the image source, and a null isGuidanceEnabled counts as off;
                // the copy forces isNfcEnabled to false.
                documentArgs.document.isGuidanceEnabled == true -> {
                    DocumentCaptureGuidanceFrontRoute
                        .instance
                        .navigateWithStageData(
                            this,
                            documentArgs.copy(
                                isNfcEnabled = false
                            )
                        )
                }

                documentArgs.resultImageSource == ResultImageSource.CAMERA -> {
                    // Example: guidance null, CAMERA source, flag false and camera permission
                    // granted lead to the front scanner with args unchanged; with the flag true,
                    // the NFC scanner route opens with isNfcEnabled false.
                    if (cameraCaptureEnabled) {
                        NfcDocumentScannerRoute
                            .instance
                            .navigateWithStageData(
                                this,
                                documentArgs.copy(
                                    isNfcEnabled = false
                                )
                            )
                    } else {
                        // Either destination receives the same unmodified args.
                        val dest = if (hasCameraPermission()) {
                            DocumentCountryScannerFrontRoute
                                .instance
                        } else {
                            DocumentPermissionCameraRoute
                                .instance
                        }
                        dest.navigateWithStageData(this, documentArgs)
                    }
                }

                // Unlike the guidance branch, the args pass through unchanged, so isNfcEnabled
                // keeps its value. A picture from disk goes to its quality check, or first to the
                // disk permission screen.
                documentArgs.resultImageSource == ResultImageSource.DISK -> {
                    (if (hasMediaPermission()) DocumentQualityCheckerFrontRoute.instance else DocumentPermissionDiskRoute.instance)
                        .navigateWithStageData(
                            this,
                            documentArgs
                        )
                }
            }
        }
    }

    /**
     * Builds the concrete route by swapping the {nav_data} placeholder for the JSON-encoded args;
     * if routeName has no such placeholder, replace changes nothing and the args are not carried.
     */
    fun navigateWithStageData(
        navHostController: NavHostController,
        documentStageNavigationData: DocumentArgs
    ) {
        navHostController.navigate(
            routeName.replace(
                "{nav_data}",
                Json.encodeToString(DocumentArgs.serializer(), documentStageNavigationData)
            )
        )
    }
}
