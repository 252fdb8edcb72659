/*
 * Renders the welcome roadmap screen of a verification flow: a header with a title and a shortened
 * message, then a list of the custom stages ahead and a finish marker. Data comes from the shared
 * StagesViewModel's view state, which is expected to hold WelcomeRoadmapViewData, and an intro
 * event is logged once when the screen appears. System back and toolbar back both go to the entry
 * destination through StageNavigator. The primary button moves on to the Welcome stage using the
 * shared navHostController.
 */
package com.gallerex.sdk

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.Stage

@Composable
internal fun showWelcomeRoadmap() {
    val stagesVm: StagesViewModel = viewModel()

    // Keyed on Unit, so the event is logged once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.INTRO)
    }

    val viewState = stagesVm.viewState.value
    // The cast allows null: null data gives the default header texts and no roadmap, but non-null
    // data of another type throws ClassCastException.
    val welcomeRoadmap: WelcomeRoadmapViewData? =
        viewState.data as WelcomeRoadmapViewData?
    BackHandler(true) {
        // The handler is always enabled, so it replaces the default system back behaviour with the
        // same entry navigation as the toolbar button.
        StageNavigator.navigateToEntry(BaseViewModel.navHostController)
    }

    UserActionScreenView(
        title = stringResource(R.string.welcome_roadmap_screen_title),
        viewState = viewState.bottomBarLogo,
        headerContent = {
            showWelcomeDescription(welcome = welcomeRoadmap?.welcomeStage)
        },
        bodyContent = {
            showRoadMap(roadmapStages = welcomeRoadmap?.stagesList)
        },
        onBackButtonClick = {
            StageNavigator.navigateToEntry(BaseViewModel.navHostController)
        },
        primaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.welcome_roadmap_main_action_button_text),
            enabled = true,
            onClick = {
                StageNavigator.navigateToStage(BaseViewModel.navHostController, Stage.DefaultStage.Welcome())
            }
        )
    )
}

@Composable
private fun showWelcomeDescription(welcome: Stage.DefaultStage.Welcome?) {
    // Keeps only the first 50 words of the message and always ends it with an ellipsis
    val descriptionText =
        welcome?.message?.let { message ->
            message.split(" ").take(n = 50).joinToString(separator = " ") + "..."
        }
    // The default title is used when either the stage or its title is null.
    val titleText = welcome?.title ?: stringResource(R.string.welcome_roadmap_default_title)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(
            text = titleText
        )
        SpacerVertical16Dp()
        // The message is split on single spaces, so "a  b" yields three words, one of them empty,
        // and each counts toward the 50.
        SubTitleText(
            text = descriptionText ?: stringResource(R.string.welcome_roadmap_default_subtitle),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun showRoadMap(roadmapStages: List<Stage>?) {
    // With a null list nothing is drawn, not even the finish marker, because the return comes
    // before the Box.
    if (roadmapStages == null)
        return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only CustomStage entries are listed, in their original order. The when has no else
        // branch, so each CustomStage subtype must have a branch here for this to compile.
        roadmapStages.filterIsInstance<Stage.CustomStage>().map { customStage ->
            when (customStage) {
                is Stage.CustomStage.Document -> stringResource(R.string.welcome_roadmap_item_step_document_title)
                is Stage.CustomStage.ProofOfAddress -> stringResource(R.string.welcome_roadmap_item_step_proof_of_address_title)
                is Stage.CustomStage.SelfieVideo -> stringResource(R.string.welcome_roadmap_item_step_selfie_video_title)
                is Stage.CustomStage.NFC -> stringResource(R.string.welcome_roadmap_item_step_nfc_capture_title)
                is Stage.CustomStage.AddressCapture -> stringResource(R.string.welcome_roadmap_item_step_address_capture_title)
                is Stage.CustomStage.SelfiePhoto -> stringResource(R.string.welcome_roadmap_item_step_selfie_photo_title)
            }
        }.forEach {
            RoadmapItemView(roadmapItemHeaderText = it)
        }

    }
    SpacerVertical4Dp()
    // The two images are stacked in the Box, and the green-tinted checkmark is drawn on top of the
    // background icon.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        TintedImage(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.welcome_roadmap_item_finish_icon_background,
            contentDescriptionRes = R.string.welcome_roadmap_item_finish_image_content_description
        )
        TintedImage(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.welcome_roadmap_item_finish_icon_checkmark,
            tint = ColorPalette.Green,
            contentDescriptionRes = R.string.welcome_roadmap_item_finish_image_content_description
        )
    }
}
