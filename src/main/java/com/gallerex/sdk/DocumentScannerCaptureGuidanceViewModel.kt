/*
 * Drives the capture-guidance screen for document scanning. At construction it reads its
 * navigation arguments from the SavedStateHandle and starts observing the supported-document
 * settings for the document kind and country. Each Success emission decides which side is being
 * captured and writes the updated arguments back into the handle under "nav_data". It also
 * publishes whether upload from disk is allowed. navigateToDocumentStage then picks the next route
 * from the side, the image source, a global camera flag and the current permissions.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

internal class DocumentScannerCaptureGuidanceViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<ScannerCaptureGuidanceViewData>(savedStateHandle) {

    /**
     * A getter, so the handle is decoded again on every read rather than cached. Reads after the
     * write below see whatever the handle then holds.
     */
    val navigationData: DocumentArgs
        get() = savedStateHandle.decodeNavData(DocumentArgs.serializer())

    /**
     * The !! throws during construction if the arguments carry no identityDocumentType.
     */
    private val documentTypeFlow = navigationData.identityDocumentType!!.identityToDocumentKind()
    private val country = navigationData.selectedCountry
    /**
     * True only when useLiveCaptureOnly is exactly false; both null and true disable file upload.
     */
    private val allowsFileUpload = navigationData.document.useLiveCaptureOnly == false

    /**
     * BACK when these arguments mark the second side; otherwise null until the settings decide.
     */
    var preferredSide: CameraFacing? =
        if (navigationData.isSecondSide == true) CameraFacing.BACK else null

    /**
     * Runs after the property initializers above, which observeSdkState depends on, because Kotlin
     * runs initializers and init blocks in declaration order.
     */
    init {
        observeSdkState()
    }

    private fun observeSdkState() {
        AppComponent.documentStageUseCases().getScannerSupportedDocumentScheme.observeSettings(documentTypeFlow, country)
            .onEach { state ->
                when (state) {
                    is DataState.Loading -> updateViewState(isLoading = true)
                    is DataState.Success -> {
                        val twoSidesExpected = state.data.twoSidesExpected
                        // Only a null side is replaced. A BACK set from isSecondSide survives, and
                        // one-sided documents keep null.
                        if (twoSidesExpected && preferredSide == null) {
                            preferredSide = CameraFacing.FRONT
                        }
                        // Example: two sides expected and no earlier side gives FRONT, so
                        // isSecondSide is false; a preset BACK gives true.
                        val isSecondSide = preferredSide == CameraFacing.BACK
                        // This local copy shadows the property and carries the resolved side
                        // flags.
                        val navigationData = navigationData.copy(
                            isTwoSided = twoSidesExpected,
                            isSecondSide = isSecondSide,
                        )
                        savedStateHandle["nav_data"] = Json.encodeToString(
                            DocumentArgs.serializer(), navigationData
                        )

                        updateViewState(
                            isLoading = false,
                            data = ScannerCaptureGuidanceViewData(
                                isUploadFromDiskEnabled = allowsFileUpload
                            ),
                        )
                    }

                    is DataState.Error -> {
                        // Network errors are replaced by a Connectivity error with a fixed
                        // message; every other error is shown unchanged.
                        when (val error = state.error) {
                            is BaseError.Network -> updateViewState(
                                error = BaseError.Common(
                                    GalleRexErrorCode.Connectivity,
                                    errorMessage = "no internet connection"
                                ),
                            )

                            else -> updateViewState(error = error)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun navigateToDocumentStage(resultImageSource: ResultImageSource) {
        // Back-side capture goes to the back quality checker whatever the image source is.
        if (preferredSide == CameraFacing.BACK) {
            DocumentNavigator.DocumentQualityCheckerBackRoute.instance.navigateWithStageData(
                navHostController = navHostController,
                documentStageNavigationData = navigationData.copy(
                    resultImageSource = resultImageSource,
                ),
            )
        } else {
            val stageData = navigationData.copy(
                resultImageSource = resultImageSource,
            )

            when (resultImageSource) {
                ResultImageSource.CAMERA -> {
                    // With camera capture enabled, the NFC scanner route is used and isSecondSide
                    // is forced to false.
                    if (DocumentNavigator.cameraCaptureEnabled) {
                        DocumentNavigator.NfcDocumentScannerRoute.instance.navigateWithStageData(
                            navHostController = navHostController,
                            documentStageNavigationData = stageData.copy(isSecondSide = false),
                        )
                    } else {
                        // Without camera permission, the user is sent to the camera permission
                        // route first.
                        when {
                            hasCameraPermission() -> DocumentNavigator.DocumentCountryScannerFrontRoute.instance.navigateWithStageData(
                                navHostController = navHostController,
                                documentStageNavigationData = stageData,
                            )

                            else -> DocumentNavigator.DocumentPermissionCameraRoute.instance.navigateWithStageData(
                                navHostController = navHostController,
                                documentStageNavigationData = stageData,
                            )
                        }
                    }
                }

                // Disk images go to the front quality checker only when media permission is held;
                // otherwise they go to the disk permission route.
                ResultImageSource.DISK -> when {
                    hasMediaPermission() -> {
                        DocumentNavigator.DocumentQualityCheckerFrontRoute.instance.navigateWithStageData(
                            navHostController = navHostController,
                            documentStageNavigationData = stageData,
                        )
                    }

                    else -> {
                        DocumentNavigator.DocumentPermissionDiskRoute.instance.navigateWithStageData(
                            navHostController = navHostController,
                            documentStageNavigationData = stageData,
                        )
                    }
                }
            }
        }
    }
}
