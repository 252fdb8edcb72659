package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.GalleRexErrorCode

/**
 * Stores a bitmap picked from disk for the current stage, then moves to that stage's quality
 * check.
 */
class ImageFromDiskViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>(savedStateHandle) {

    val stageNavigationData =
        NavDataDecoder.decodeNavData(
            savedStateHandle,
            DocumentArgs.serializer(),
            ProofOfAddressArgs.serializer(),
            SelfieArgs.serializer(),
            SelfieVideoArgs.serializer()
        )

    fun loadImageFromDisk(bitmap: Bitmap?) {
        // A null bitmap reports NoDiskAccess and returns before anything is stored.
        bitmap ?: return updateViewState(
            error = CommonError(
                GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"
            )
        )
        // Each stage keeps its bitmap in its own repository. Selfie video and unknown args store
        // nothing.
        when (stageNavigationData) {
            is DocumentArgs -> AppComponent.getStageRepository().sdkResultRepository
                .imageRepository.setCapturedBitmap(bitmap)

            is ProofOfAddressArgs -> AppComponent.getStageService().sdkResultRepository
                .imageRepository.setProofOfAddressBitmap(bitmap)

            is SelfieArgs -> AppComponent.getWelcomeService().repository
                .imageRepository.setSelfieBitmap(bitmap)

            // Videos can't be picked from disk, so there is nothing to store.
            is SelfieVideoArgs -> {}
            else -> {}
        }
    }

    fun navigateNext() {
        // Pops the current screen first, so the next route replaces it on the back stack. The pop
        // also happens before the throwing branches below.
        getNavHostController().popBackStack()
        // A document picked from disk is always treated as the front side.
        when (val navData = stageNavigationData) {
            is DocumentArgs ->
                DocumentNavigator.DocumentQualityCheckerFrontRoute.navigateWithStageData(
                    navController = getNavHostController(),
                    navDataModel = navData.copy(
                        isSecondSide = false,
                        isNfcEnabled = DocumentNavigator.cameraCaptureEnabled
                    )
                )

            is ProofOfAddressArgs ->
                getNavHostController().let {
                    val hasMediaPermission = PermissionsUtils.hasMediaPermission()
                    // Without media permission, proof of address goes to the permission screen
                    // instead of the quality checker.
                    when (hasMediaPermission) {
                        true ->
                            ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront

                        false ->
                            ProofOfAddressNavigator.ProofOfAddressDiskPermission
                    }.navigateWithData(navController = it, navStateModel = navData)
                }

            is SelfieArgs ->
                SelfieNavigator.SelfiePhotoQualityCheckerRoute
                    .navigate(getNavHostController(), navData)

            is SelfieVideoArgs ->
                throw UnsupportedOperationException(
                    "Can't upload video from disk"
                )

            else -> throw UnsupportedOperationException()
        }
    }
}
