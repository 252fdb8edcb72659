/*
 * Runs selfie-video API calls on the IO dispatcher and turns the create-video response into
 * SelfieVideoInstructions. Each challenge entry becomes one or more GuidanceStep objects. A voice
 * challenge without a language, or an unknown challenge type, throws JSONException.
 */
package com.gallerex.sdk

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.Locale

internal class SelfieVideoRepository(selfieVideoApi: SelfieVideoApiServiceImpl) : DocumentUploader {
    private val selfieVideoApi: SelfieVideoApiService = selfieVideoApi

    override suspend fun transferFile(
        fromUrl: Uri,
        toUrl: Uri
    ) {
        withContext(Dispatchers.IO) {
            selfieVideoApi.processImages(fromUrl, toUrl)
        }
    }

    override suspend fun analyzeImage(requestMetadata: RequestMetadata): SelfieVideoInstructions =
        withContext(Dispatchers.IO) {
            selfieVideoApi.analyzeDocument(requestMetadata).toChallengeSession()
        }

    private fun CreateVideoResponseApiModel.toChallengeSession() =
        SelfieVideoInstructions(
            id = id,
            uploadLink = Uri.parse(uploadLink),
            locale = Locale.forLanguageTag(language.replace("_", "-")),
            challenges = challenges.flatMap { it.toChallenges() }
        )

    private fun ChallengeApiModel.toChallenges(): List<GuidanceStep> = when (type) {
        CHALLENGE_TYPE_VOICE -> {
            // A voice challenge yields a single step that carries value unchanged.
            language?.let { listOf(VoiceChallenge(value, Locale.forLanguageTag(it.replace("_", "-")))) }
                ?: throw JSONException("No language specified for voice challenge")
        }

        // For example, [turnHeadLeft, nod] gives a TURN_HEAD_LEFT step and then a TURN_HEAD_RIGHT
        // step, in order.
        CHALLENGE_TYPE_ACTIONS ->
            value.map {
                // Any action other than turning left is treated as turning right.
                when (it) {
                    "turnHeadLeft" -> ActionChallenge.ChallengeAction.TURN_HEAD_LEFT
                    else -> ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT
                }
            }.map { ActionChallenge(it) }

        else -> {
            throw JSONException("Unrecognized challenge type: ${this.type}")
        }
    }

    companion object {
        private const val CHALLENGE_TYPE_VOICE = "voice"
        private const val CHALLENGE_TYPE_ACTIONS = "actions"
    }
}
