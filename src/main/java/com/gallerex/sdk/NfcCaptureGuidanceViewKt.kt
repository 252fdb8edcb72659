/*
 * Shows the NFC capture guidance screen, with a title, a chip info item and one button that starts
 * NFC reading. The button's handler reads the API settings at click time, not at composition. It
 * passes startNFC the activity, the progress value, the chosen URL and a callback handler bound to
 * the NFC stage view model.
 */
package com.gallerex.sdk

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.nfc_plugin.startNFC

@Composable
internal fun NfcCaptureGuidanceView() {
    val viewModel = viewModel<NfcStageViewModel>()
    val isStepTwo = remember { mutableStateOf(false) }
    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    val onClick = {
        val apiSettings = AppComponent.globalUseCases().sdkRepositories.apiSettingsRepository
        val flowPage = apiSettings.progress
        val nfcSettings = apiSettings.stateFlow.value
        // Prefer the target value when one is set, otherwise fall back to the base value
        val targetUrl = nfcSettings.syncUrl ?: nfcSettings.apiUrl
        startNFC(activity, flowPage, targetUrl, NfcCallbackHandler(activity, viewModel))
    }
    // Back navigation goes through BaseViewModel rather than the local view model.
    UserActionScreenView(
        title = stringResource(R.string.nfc_capture_guidance_screen_title),
        onBackButtonClick = { BaseViewModel.navigateBack() },
        bodyContent = { NfcCaptureGuidanceInfoSection() },
        headerContent = mainImageWrapperLambda,
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.nfc_capture_guidance_main_action_button_text),
            enabled = true,
            onClick = onClick
        )
    )
}

@Composable
internal fun NfcCaptureGuidanceInfoSection() {
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.ic_chip)),
        descriptionText = stringResource(R.string.nfc_capture_guidance_item_chip_info_text),
    )
}
