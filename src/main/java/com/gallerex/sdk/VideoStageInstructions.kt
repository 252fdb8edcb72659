/*
 * Renders the on-screen instruction for the current selfie video challenge.
 * SpecificVideoStageInstruction picks a layout by the challenge's type. An action challenge shows
 * an arrow and a head-turn text, and a voice challenge shows a microphone, a fixed prompt and the
 * words to say. Any other challenge draws nothing. For action challenges, the analyzer's head
 * position is checked on each recomposition, and remembered state keyed on the challenge fades the
 * icon the first time the requested turn is seen.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun SpecificVideoStageInstruction(analyzerState: HeadPosition, videoAnalyzingResult: GuidanceOverlay.SelfieVideoAnalyzingResult) {
    // The challenge is bound to a local so the smart casts in the when branches apply to it.
    videoAnalyzingResult.currentChallenge.let { currentChallenge ->
        when (currentChallenge) {
            is ActionChallenge -> VideoStageActionChallengeInstruction(
                analyzerState,
                currentChallenge,
                videoAnalyzingResult.isMlAssistantAvailable
            )
            is VoiceChallenge -> VideoStageVoiceChallengeInstruction(currentChallenge)
            else -> {}
        }
    }
}

@Composable
private fun VideoStageActionChallengeInstruction(
    analyzerState: HeadPosition,
    action: ActionChallenge,
    isMlAssistantAvailable: Boolean
) {
    // The when has no else branch, so it compiles only while these two cases cover every
    // ChallengeAction; a new value needs its own string here.
    val actionDescription = stringResource(
        id = when (action.action) {
            ActionChallenge.ChallengeAction.TURN_HEAD_LEFT -> R.string.selfie_video_action_challenge_turn_head_left_text
            ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT -> R.string.selfie_video_action_challenge_turn_head_right_text
        }
    )

    // Keyed on the challenge, so a new challenge resets both states: the icon turns white again
    // and detection is awaited anew.
    val isAwaitingAction = remember(action) { mutableStateOf(true) }
    val iconColAlpha = remember(action) { mutableStateOf(ColorPalette.White) }
    // True only when the analyzed position matches the requested side, e.g. TURN_HEAD_LEFT with
    // HeadPosition.Left; a mismatched side or any other position gives false.
    val isActionDetected =
        action.action == ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT && analyzerState is HeadPosition.Right ||
            action.action == ActionChallenge.ChallengeAction.TURN_HEAD_LEFT && analyzerState is HeadPosition.Left
    // the icon colour changes once, when the assistant detects the requested head turn
    if (isMlAssistantAvailable && isAwaitingAction.value && isActionDetected) {
        // Clearing the flag keeps the icon transparent after the head turns back, since later
        // detections no longer enter this block; without the assistant the icon stays white.
        isAwaitingAction.value = false
        iconColAlpha.value = ColorPalette.Transparent
    }

    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // the right arrow is mirrored for a left turn
        val iconModifier = Modifier
            .defaultMinSize(minHeight = 32.dp)
            .graphicsLayer { rotationY = if (action.isTurnHeadLeft()) 180f else 0f }
        TintedImage(
            modifier = iconModifier,
            iconRes = R.drawable.selfie_video_action_challenge_arrow_right,
            tint = iconColAlpha.value,
            contentDescriptionRes = R.string.selfie_video_challenge_instruction_icon_content_description
        )
        SpacerVertical8Dp()

        ChallengeDescriptionText(actionDescription)
    }
}

@Composable
private fun VideoStageVoiceChallengeInstruction(voiceChallenge: VoiceChallenge) {
    val description = stringResource(
        R.string.selfie_video_voice_challenge_description_text
    )

    // Joins the words with hyphens, e.g. ["one","two","three"] becomes "one-two-three"; reduce
    // throws on an empty list, so wordsList must hold at least one word.
    val wordsTextDescription = voiceChallenge.wordsList.reduce(operation = { itm1, itm2 -> "$itm1-$itm2" })

    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TintedImage(
            modifier = Modifier.defaultMinSize(minWidth = 32.dp, minHeight = 32.dp),
            iconRes = R.drawable.common_microphone_icon,
            tint = ColorPalette.White,
            contentDescriptionRes = R.string.selfie_video_challenge_instruction_icon_content_description
        )
        SpacerVertical8Dp()
        ChallengeDescriptionText(description)
        SpacerVertical4Dp()
        ChallengeDescriptionText(wordsTextDescription)
    }
}

/**
 * Shared by both layouts: white, centred text in the SDK body style, cut to at most two lines.
 */
@Composable
private fun ChallengeDescriptionText(text: String) {
    val textStyle = MaterialTheme.localSdkTypography.body
    Text(
        text = text,
        color = ColorPalette.White,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = textStyle
    )
}

private fun ActionChallenge.isTurnHeadLeft(): Boolean {
    return action == ActionChallenge.ChallengeAction.TURN_HEAD_LEFT
}
