package com.gallerex.sdk

/**
 * One step the user is guided through while recording the selfie video: a head-turn action, a
 * phrase to read aloud (VoiceChallenge), or the closing "ready" step. SelfieVideoResult stores the
 * steps under the public marker SdkMarker.
 */
internal sealed interface GuidanceStep : SdkMarker

internal data class ActionChallenge(val action: ChallengeAction) : GuidanceStep {
    enum class ChallengeAction { TURN_HEAD_LEFT, TURN_HEAD_RIGHT }
}

internal object ReadyGuidance : GuidanceStep
