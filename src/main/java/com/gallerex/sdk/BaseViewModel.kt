/*
 * Keeps Compose-observable screen state (loading flag, data, error, bottom bar logo) and merges
 * partial updates into it. Construction starts collecting the custom image source settings in
 * viewModelScope, and each value is fed in as the logo. The companion object holds navigation and
 * analytics state shared by all instances, and its navigation calls need navHostController
 * assigned first. finishWithError passes a mapped error to the result repository, calls clearAll,
 * then finishes the SDK flow if an activity is given.
 */
package com.gallerex.sdk

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.segment.analytics.Analytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal open class BaseViewModel<VIEW_STATE_DATA_TYPE>(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts in loading with no custom logo, so screens show loading until the first update.
     */
    var mutableViewState = mutableStateOf<BaseSdkViewState<VIEW_STATE_DATA_TYPE>>(
        BaseSdkViewState(
            isLoading = true,
            bottomBarLogo = CustomImageSource.NoCustomImage
        )
    )
    val viewState: MutableState<BaseSdkViewState<VIEW_STATE_DATA_TYPE>> = mutableViewState

    fun getViewStateData(): VIEW_STATE_DATA_TYPE? {
        return viewState.value.data
    }

    init {
        observeResults()
    }

    private fun observeResults() {
        AppComponent.globalUseCases().getCustomImageSource.combineSettings().onEach {
            // isLoading is omitted here and defaults to false, so the first logo emission also
            // ends loading.
            updateViewState(bottomBarLogo = it)
        }.launchIn(viewModelScope)
    }

    /**
     * A null argument keeps the current field, so data and error cannot be reset to null here;
     * since isLoading defaults to false, updateViewState(data = x) sets data and also clears
     * loading.
     */
    fun updateViewState(
        isLoading: Boolean? = false,
        data: VIEW_STATE_DATA_TYPE? = null,
        error: BaseError? = null,
        bottomBarLogo: CustomImageSource? = null
    ) {
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = isLoading ?: mutableViewState.value.isLoading,
            data = data ?: mutableViewState.value.data,
            error = error ?: mutableViewState.value.error,
            bottomBarLogo = bottomBarLogo ?: mutableViewState.value.bottomBarLogo
        )
    }

    companion object {
        lateinit var navHostController: NavHostController
        var analytics: Analytics? = null
        var isInitialized = false
        var lastRoute: String = ""
        var lastRouteArgs: String = ""

        fun navigateBack() {
            navHostController.popBackStack()
        }

        fun navigateToRoute() {
            navHostController.navigate(NoInternetConnectionDialog.routeName)
        }

        fun finishWithError(activity: Activity?, error: BaseError) {
            val sdkResultRepository = AppComponent.globalUseCases().resultStore.sdkResultRepository
            sdkResultRepository.setError(
                Result.Error(
                    errorCode = error.errorCode.takeIf { it !is GalleRexErrorCode.Unknown }
                        ?: GalleRexErrorCode.FlowError,
                    message = error.errorMessage
                )
            )
            sdkResultRepository.clearAll()
            activity?.let { GalleRexSdk.SdkResultContract.finishSdkFlow(it) }
        }

        fun trackEvent(event: VerificationStage) {
            try {
                analytics?.track(event.name)
            } catch (e: IllegalStateException) {
            }
        }
    }
}
