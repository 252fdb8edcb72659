/*
 * Renders a screen that replays a recorded selfie video from the view model's state inside the
 * shared action-screen layout, with an info header and two buttons. VideoView builds one ExoPlayer
 * per video URI and hooks two listeners into it. The frame listener maps each rendered frame's
 * time to the next guidance step in challengesTimeList. The player listener records whether
 * playback is running. Both write to remembered Compose state, which drives the caption text and
 * the play overlay. Back navigation through the system back key and the top back button is ignored
 * while the view state reports loading.
 */
package com.gallerex.sdk

import android.media.MediaFormat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoFrameMetadataListener

@Composable
fun SelfieVideoQualityCheckerView() {
    val screenViewModel: ScreenViewModel = viewModel()

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition, so the stage event is tracked once per visit.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_CHECK_QUALITY)
    }

    val viewState = screenViewModel.viewState.value

    // The handler only intercepts back while not loading; the inner check guards against a stale
    // captured viewState.
    BackHandler(enabled = !viewState.isLoading) {
        if (!viewState.isLoading) {
            BaseViewModel.navigateBack()
        }
    }

    // The secondary button navigates back without checking isLoading, unlike the header back
    // button and the system back key.
    UserActionScreenView(
        title = stringResource(id = R.string.scanner_quality_checker_screen_title),
        onBackButtonClick = {
            if (!viewState.isLoading) {
                BaseViewModel.navigateBack()
            }
        },
        headerContent = { InfoSection() },
        bodyContent = { VideoView(viewState.data) },
        showLoader = viewState.isLoading,
        primaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.selfie_video_quality_checker_main_action_button_text),
                enabled = true,
            onClick = StartCaptureAction(screenViewModel)),
        secondaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.selfie_video_quality_checker_secondary_action_button_text),
                enabled = true,
            onClick = { BaseViewModel.navigateBack() }
        ),
        viewState = viewState.bottomBarLogo
    )
}

@Composable
private fun InfoSection() {
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(drawableResId = R.drawable.common_borders_info_item_icon)),
        descriptionText = stringResource(id = R.string.selfie_video_quality_checker_item_borders_info_text),
    )

    SpacerVertical4Dp()

    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(drawableResId = R.drawable.common_user_item_icon)),
        descriptionText = stringResource(id = R.string.selfie_video_quality_checker_item_user_info_text)
    )
}

@Composable
internal fun VideoView(data: SelfieVideoQualityCheckerViewData?) {
    // Both values are null when data is null; the player is still built, with a MediaItem whose
    // URI is null.
    val videoUri = data?.videoFileUri
    val challengesTimeList = data?.challengesTimeList
    val currentStep = remember { mutableStateOf<GuidanceStep?>(null) }
    val isPlayingState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The player is rebuilt only when videoUri changes, so its listeners keep the
    // challengesTimeList captured when it was built.
    val exoPlayer = remember(videoUri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.Builder().setUri(videoUri).build())
            prepare()
            setVideoFrameMetadataListener(object : VideoFrameMetadataListener {
                // ExoPlayer calls this once for every video frame just before it is shown.
                override fun onVideoFrameAboutToBeRendered(
                    presentationTimeUs: Long,
                    releaseTimeNs: Long,
                    format: Format,
                    mediaFormat: MediaFormat?
                ) {
                    // Picks the step with the earliest timestamp still ahead of the current frame
                    val newActiveStep =
                        challengesTimeList?.filter { it.second.toLong() > (presentationTimeUs / 1000) }
                            ?.minWithOrNull(
                                TimestampComparator
                            )?.first
                    // For example, at presentationTimeUs 2,500,000 (2500 ms) with steps at 1000,
                    // 3000 and 5000 ms, only the 3000 and 5000 entries pass the filter and the
                    // 3000 step wins. Past 5000 ms the filter leaves nothing, so null hides the
                    // caption.
                    currentStep.value = newActiveStep
                }
            })

            addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    // onEvents fires for any batch of player events, so re-reading isPlaying keeps
                    // the overlay in step with play, pause and playback end.
                    isPlayingState.value = player.isPlaying
                }
            })
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(0.9f),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.fillMaxSize(0.9f),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs once per view and rewinds the player there. The update callback
            // re-attaches exoPlayer if a new instance is created for another URI.
            AndroidView(modifier = Modifier, factory = {
                StyledPlayerView(context).apply {
                    setBackgroundColor(Color.Transparent.toArgb())
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    setPlayer(exoPlayer)
                    exoPlayer.seekTo(0)
                }
            }, update = { it.player = exoPlayer })

            exoPlayer.apply {
                // The effect is keyed on the player, so its disposal runs when the player is
                // replaced or when this view leaves composition.
                DisposableEffect(exoPlayer, Unit) { ExoPlayerDisposable(exoPlayer) }
            }

            currentStep.value?.let {
                val textStyle = MaterialTheme.localSdkTypography.bodySmall
                val textColor = MaterialTheme.themeColors.bodyTextColor
                // ReadyGuidance returns from the let block, so no caption is drawn for it. Each
                // action and voice step gets a label.
                val label = when (it) {
                    is ActionChallenge -> when (it.action) {
                        ActionChallenge.ChallengeAction.TURN_HEAD_LEFT -> stringResource(id = R.string.selfie_video_action_challenge_turn_head_left_text)
                        ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT -> stringResource(id = R.string.selfie_video_action_challenge_turn_head_right_text)
                    }

                    is VoiceChallenge -> {
                        it.toDescription()
                    }

                    ReadyGuidance -> return@let
                }

                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(IntrinsicSize.Min)
                        .padding(4.dp)
                        .background(ColorPalette.ShadowLight),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }

        // The overlay shows both before the first play and after playback ends. A tap restarts the
        // video from the beginning.
        if (!isPlayingState.value) {
            Image(
                painter = painterResource(id = R.drawable.selfie_video_play_icon),
                contentDescription = stringResource(id = R.string.selfie_video_quality_checker_play_video_icon_context_description),
                modifier = Modifier
                    .fillMaxSize(0.4f)
                    .clickable {
                        if (!exoPlayer.isPlaying) {
                            exoPlayer.seekTo(0)
                            exoPlayer.play()
                        }
                    })
        }
    }
}

@Composable
internal fun VoiceChallenge.toDescription(): String {
    // For example, the words ["red", "blue", "green"] give the header text followed by
    // "red-blue-green" on a new line. An empty wordsList makes reduce throw.
    return with(stringResource(id = R.string.selfie_video_voice_challenge_description_text)) {
        val text = this
        val sentence = wordsList.reduce { acc, s -> "$acc-$s" }
        "$text\n$sentence"
    }
}
