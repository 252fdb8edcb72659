/*
 * Stores a bitmap picked from disk in the result repository for the current stage, then moves to
 * that stage's next screen. The stage is decoded once from the SavedStateHandle, and both methods
 * branch on its runtime type: document, proof of address, selfie photo or selfie video. Navigation
 * uses the shared BaseViewModel.navHostController. Selfie video has no disk path: loading ignores
 * it and navigating throws.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.GalleRexErrorCode

internal class ImageFromDiskViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>(savedStateHandle) {

    /**
     * Decoded with four candidate serializers; the result's runtime type chooses the branch in
     * both methods below, and any other type falls to else.
     */
    val stageNavigationData =
        savedStateHandle.decodeNavData(DocumentArgs.serializer(),
            ProofOfAddressStageNavigationData.serializer(),
            SelfiePhotoStageNavigationData.serializer(),
            SelfieVideoStageNavigationData.serializer()
        )

    fun loadImageFromDisk(bitmap: Bitmap?) {
        // A null bitmap reports NoDiskAccess through the view state and returns early, so no
        // repository is touched.
        bitmap ?: return updateViewState(
            error = BaseError.Common(
                GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"
            )
        )
        // Each stage reaches its repository through a different AppComponent use-case holder, but
        // every branch ends in setMainBitmap.
        when (stageNavigationData) {
            is DocumentArgs -> AppComponent.documentStageUseCases().updateResult.sdkResultRepository
                .setMainBitmap(bitmap)

            is ProofOfAddressStageNavigationData -> AppComponent.stageUseCases().updateResult.sdkResultRepository
                .setMainBitmap(bitmap)

            is SelfiePhotoStageNavigationData -> AppComponent.selfiePhotoStageUseCases().setSelfieResultBitmap.repository
                .setMainBitmap(bitmap)

            // Videos can't be picked from disk, so there is nothing to store.
            is SelfieVideoStageNavigationData -> {}
            else -> {}
        }
    }

    fun navigateNext() {
        // Pops the current screen first, so the next route replaces it rather than stacking above
        // it.
        BaseViewModel.navHostController.popBackStack()
        // Document data is copied with isSecondSide false, so the flow goes to the front-side
        // checker, and the NFC flag is taken from DocumentNavigator.cameraCaptureEnabled.
        when (val navData = stageNavigationData) {
            is DocumentArgs ->
                DocumentNavigator.DocumentQualityCheckerFrontRoute.instance.navigateWithStageData(
                    navHostController = BaseViewModel.navHostController,
                    documentStageNavigationData = navData.copy(
                        isSecondSide = false,
                        isNfcEnabled = DocumentNavigator.cameraCaptureEnabled
                    )
                )

            is ProofOfAddressStageNavigationData ->
                BaseViewModel.navHostController.let {
                    // With media permission the flow goes to the front quality checker, and
                    // without it to the disk-permission screen; both receive the same nav data.
                    val hasMediaPermission = hasMediaPermission()
                    when (hasMediaPermission) {
                        true ->
                            ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront

                        false ->
                            ProofOfAddressNavigator.ProofOfAddressDiskPermission
                    }.navigateWithData(navHostController = it, proofOfAddressStageNavigationData = navData)
                }

            is SelfiePhotoStageNavigationData ->
                SelfiePhotoStageRoute.SelfiePhotoQualityCheckerRoute
                    .navigate(BaseViewModel.navHostController, navData)

            is SelfieVideoStageNavigationData ->
                throw UnsupportedOperationException(
                    "Can't upload video from disk"
                )

            else -> throw UnsupportedOperationException()
        }
    }
}
