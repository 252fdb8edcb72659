/*
 * Renders the completion stage: title, subtitle, a header image and one primary button, taking its
 * state from CompleteStageViewModel. It records a completion-stage tracking event when the screen
 * enters composition. The button ends the SDK flow on the host activity, then resets the view
 * model's state and the stored route values. InfoSection falls back to string resources for the
 * title and subtitle.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun VerificationCompleteView() {
    val viewModel = viewModel<CompleteStageViewModel>()
    val progress = viewModel.viewState.value
    // This may be null, and then the button click does nothing at all.
    val activity = LocalContext.current.findActivity()
    // Remembering the function reference gives the back callback a stable identity across
    // recompositions.
    val onBackClick = remember(viewModel) { BaseViewModel.Companion::navigateBack }
    val customLogo = progress.bottomBarLogo
    // The Unit key runs the effect once per entry into composition rather than on every
    // recomposition, so the event is not tracked repeatedly.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.COMPLETION_STAGE)
    }
    // Finishes the SDK flow and resets the shared view state and session value
    val onButtonClick = {
        if (activity != null) {
            GalleRexSdk.SdkResultContract.finishSdkFlow(activity)
            // A new state object is assigned, with loading on and the default logo, rather than
            // the existing state's value being changed.
            viewModel.mutableViewState = mutableStateOf(
                BaseSdkViewState(isLoading = true, bottomBarLogo = CustomImageSource.DefaultCustomImage)
            )
            BaseViewModel.lastRoute = ""
            BaseViewModel.lastRouteArgs = ""
        }
    }

    UserActionScreenView(
        onBackButtonClick = onBackClick,
        headerContent = { MainImage() },
        bodyContent = { InfoSection(progress.data) },
        viewState = customLogo,
        primaryButton = ButtonSettings(
            stringResource(R.string.verification_complete_main_action_button_text),
            true,
            onButtonClick,
        ),
    )
}

@Composable
private fun MainImage() {
    TintedImage(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        iconRes = R.drawable.verification_complete_main_image,
        contentDescriptionRes = R.string.verification_complete_main_image_content_description,
    )
}

@Composable
internal fun InfoSection(data: VerificationCompleteViewData?) {
    CommonTitleText(
        text = data?.customTitle ?: stringResource(R.string.verification_complete_title)
    )
    SpacerVertical8Dp()
    SubTitleText(
        text = data?.customMessage ?: stringResource(R.string.verification_complete_subtitle),
        textAlign = TextAlign.Center
    )
}
