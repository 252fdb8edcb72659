/*
 * Draws the consent screen as a titled action screen. Its body shows an error message, a custom
 * title and message, or a default HTML text. The primary button navigates onward with the
 * UserConsent stage, and the secondary button opens the do-not-accept dialog route. Content comes
 * from UserConsentViewModel's view state.
 */
package com.gallerex.sdk

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.Stage

/**
 * User Consent view.
 *
 * */
@Composable
internal fun UserConsentView() {
    val viewModel: UserConsentViewModel = viewModel()
    // Keyed on Unit, so the consent stage event is tracked once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect (key1 = Unit) { BaseViewModel.trackEvent(VerificationStage.CONSENT_STAGE) }
    val uiState = viewModel.viewState.value
    UserActionScreenView(
        title = stringResource(R.string.welcome_terms_of_service_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { TopArea(uiState) },
        viewState = uiState.bottomBarLogo,
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.welcome_terms_of_service_main_action_button_text),
            enabled = true,
            onClick = {
                StageNavigator.navigateToStage(BaseViewModel.navHostController, Stage.DefaultStage.UserConsent())
            }
        ),
        secondaryButton = ButtonSettings(
            buttonText = stringResource(R.string.welcome_terms_of_service_secondary_action_button_text),
            enabled = true,
            onClick = {
                BaseViewModel.navHostController.navigate(DoNotAcceptUserConcernDialog.routeName)
            }
        )
    )
}

@Composable
private fun TopArea(uiState: BaseSdkViewState<UserConsentViewData>) {
    // An error takes precedence over data; if both are null the body stays empty.
    if (uiState.error != null) {
        Text(uiState.error?.errorMessage.orEmpty())
    }
    else if (uiState.data != null) {
        UserConsentText(uiState.data)
    }
}

@Composable
internal fun UserConsentText(viewData: UserConsentViewData) {
    // The default HTML text is used only when both custom strings are null; one custom value is
    // enough to switch to the custom layout, where the missing part is skipped.
    if (viewData.customTitle == null && viewData.customMessage == null)
        Default(viewData.defaultString)
    else
        Custom(viewData.customTitle, viewData.customMessage)
}

@Composable
internal fun Custom(customTitle: String?, customMessage: String?) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer is added only together with a title, so a message on its own starts with no
        // gap above it.
        customTitle?.let {
            CommonTitleText(text = it)
            SpacerVertical16Dp()
        }
        customMessage?.let {
            CommonBodyText(text = it)
        }
    }

}

@Composable
internal fun Default(defaultString: String?) {
    // With no default string, nothing is drawn.
    defaultString ?: return
    // Strips a literal CDATA wrapper so the markup is parsed rather than shown as text; for
    // example "<![CDATA[<b>Hi</b>]]>" becomes "<b>Hi</b>".
    val html = defaultString.removePrefix("<![CDATA[").removeSuffix("]]>")
    val textColor = MaterialTheme.themeColors.headingTextColor.toArgb()
    // A platform TextView renders the parsed HTML, and LinkMovementMethod makes its links
    // clickable; the update block sets the color, link handling and text on that view.
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = Modifier.fillMaxSize(),
        update = {
            it.setTextColor(textColor)
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text =
                HtmlCompat.fromHtml(
                    html,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        })
}
