package com.gallerex.sdk

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel responsible for managing biometric video capture and verification.
 *
 * This ViewModel handles the logic for capturing biometric video, including:
 * - Keeping the capture screen's view data up to date
 * - Tracking the liveness challenges the user has to complete
 * - Deciding whether the ML assistant is used
 *
 * @param savedStateHandle Handle for saving and restoring state
 */
internal class BiometricScannerViewModel(savedStateHandle: SavedStateHandle) :
    BaseSdkViewModel<SelfieVideoCameraViewData>(
        savedStateHandle = savedStateHandle
    ) {

    /**
     * Holds the current scanner state.
     */
    var scannerState: SelfieVideoCameraViewModel? = null

    /**
     * Use case for handling video capture operations.
     */
    var videoCaptureUseCase: VideoRecorder? = null

    /**
     * Tracks the progress of video capture challenges.
     */
    var challengeState: ChallengeTracker? = null

    /**
     * Instructions shown during the selfie video capture.
     */
    var instructionsAutoNudger: SelfieVideoInstructions? = null

    /**
     * Job that determines whether the ML assistant is enabled.
     */
    val checkMlAssistantPromptTimeoutJob: Job

    /**
     * Indicates if ML Assistant is enabled for this verification.
     */
    var isMLAssistantEnabled: Boolean = false

    /**
     * Tracks if the current capture attempt is a retry.
     */
    var isRetry: Boolean = false

    /**
     * Coroutine context whose children are cancelled when a challenge is verified.
     */
    val jobContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * Second coroutine context with its own job.
     */
    val defaultJobContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * Initializes the ViewModel and sets up ML Assistant configuration.
     */
    init {
        // isMLAssistantEnabled stays false until this coroutine finishes, so any read before then
        // sees false. The Job is kept so its completion can be tracked.
        checkMlAssistantPromptTimeoutJob = viewModelScope.launch {
            val isCameraSupported = CameraUtils.isCameraSupported(
                context = SdkInitializer.appContext,
                cameraViewMode = CaptureType.SELFIE_VIDEO
            )
            // If the camera is unsupported, the result is forced to false without decoding the
            // navigation arguments.
            isMLAssistantEnabled = if (isCameraSupported) {
                val requestData =
                    savedStateHandle.decodeNavData(SelfieVideoStageNavigationData.serializer()
                    )
                // A null from the config counts as disabled.
                requestData.selfieVideo.isMLAssistantEnabled ?: false
            } else {
                false
            }
        }
    }

    /**
     * Companion object containing constant and helper definitions.
     */
    companion object {
        const val STAGE_BIO_INITIAL: Int = 0

        /**
         * Builds the request metadata for a live capture with the front camera.
         */
        fun BiometricScannerViewModel.AuthPhotoRequestBodyTabletDefault(): RequestMetadata {
            val sourceIp = AppComponent.globalUseCases().resultStore.sdkResultRepository.getDocumentId()
            // osVersion is the API level as text, for example "33" on API level 33.
            return RequestMetadata(
                sourceIp = sourceIp,
                captureMethod = "live",
                cameraName = "Front Camera",
                system = AndroidVersion(
                    version = Build.VERSION.SDK_INT.toString()
                )
            )
        }

        /**
         * Updates the scanner's state with new configuration.
         *
         * @param isRecording Whether video recording is active
         * @param showLivenessPrompt Whether to show liveness detection prompts
         * @param showSubTitle Whether to show manual capture button
         * @param isVideoTooLong Whether video duration exceeds limits
         * @param imageAnalyzingResult Result of video frame analysis
         * @param videoCaptureUseCaseResult Current state of video capture use case
         * @param scannerMediator Current state of scanner components
         */
        fun BiometricScannerViewModel.AuthPhotoRequestBodyTabletFilled(
            isRecording: Boolean? = null,
            showLivenessPrompt: Boolean? = null,
            showSubTitle: Boolean? = null,
            isVideoTooLong: Boolean? = null,
            imageAnalyzingResult: GuidanceOverlay.SelfieVideoAnalyzingResult? = null,
            videoCaptureUseCaseResult: CaptureResult.VideoCaptureUseCaseResult? = null,
            scannerMediator: CameraPreviewController? = null
        ) {
            // The event fires only when showSubTitle is explicitly true. Passing null or false
            // records nothing.
            if (showSubTitle == true) {
                trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_CAMERA_MANUAL_MODE)
            }

            // This throws if no view data has been published yet, so initial view data must exist
            // before this is called.
            val currentState = getViewStateData()
                ?: throw IllegalStateException("Required value was null.")

            // Update state maintaining current values for unspecified parameters
            val updatedState = SelfieVideoCameraViewData(
                imageAnalyzingResult = imageAnalyzingResult
                    ?: currentState.imageAnalyzingResult,
                captureUseCaseResult = videoCaptureUseCaseResult
                    ?: currentState.captureUseCaseResult,
                showRecordingInProgressIcon = isRecording
                    ?: currentState.showRecordingInProgressIcon,
                showInstructions = showLivenessPrompt
                    ?: currentState.showInstructions,
                showManualCaptureButton = showSubTitle
                    ?: currentState.showManualCaptureButton,
                isVideoTooLongError = isVideoTooLong
                    ?: currentState.isVideoTooLongError,
                scannerMode = currentState.scannerMode,
                scannerMediator = scannerMediator
                    ?: currentState.scannerMediator
            )

            // Each null argument keeps the current value, so no field can be reset to null through
            // this method. scannerMode is always carried over, and loading is always cleared.
            updateViewState(
                isLoading = false,
                data = updatedState
            )
        }
    }

    /**
     * Handles the current challenge tracking for biometric capture.
     *
     * @property challenges MutableList of Pair containing the challenge and the time it was verified
     * @property currentState Current head position
     * @property nextActionTemplate Queue of pending head positions
     * @property restart Flag indicating if the process should restart
     */
    internal inner class ChallengeTracker(challenges: List<GuidanceStep>) {
        /**
         * Holds challenges and their recorded time indices.
         * Challenges with -1 have not been recorded yet.
         */
        val challenges: MutableList<Pair<GuidanceStep, Long>>

        /**
         * Current head position.
         */
        var currentState: HeadPosition = HeadPosition.Center

        /**
         * Queue of head positions to process
         */
        val nextActionTemplate: ArrayList<HeadPosition> = arrayListOf()

        /**
         * Whether this is a restart of the verification
         */
        val restart = AtomicBoolean(false)


        init {
            // Every challenge starts at -1L, which marks it unverified. A recorded elapsed time of
            // -1 would make that challenge count as unverified again.
            this.challenges = challenges.map { challenge ->
                Pair(challenge, -1L)
            }.toMutableList()
        }

        /**
         * Marks the first unverified challenge as verified at the given time.
         *
         * @param verificationTimeElapsed Elapsed time for the verification
         */
        fun successfulVerification(verificationTimeElapsed: Long) {
            // Challenges are verified strictly in list order, always starting from the first entry
            // still at -1.
            val unverifiedChallengeIdx = challenges.indexOfFirst {
                it.second == -1L
            }

            // Only the first two positions are tracked. A third or later challenge, or -1 when all
            // are verified, records no event.
            when (unverifiedChallengeIdx) {
                0 -> {
                    trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_ACTION_ONE)
                }
                1 -> {
                    trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_ACTION_TWO)
                }
            }
            // This runs even when every challenge is already verified, so a pending wait in
            // jobContext is stopped in either case.
            jobContext.cancelChildren()
            if (unverifiedChallengeIdx != -1) {
                this@BiometricScannerViewModel.isRetry = false
                // The new wait replaces any wait cancelled above, and it resets the retry flag.
                viewModelScope.launch(jobContext) {
                    activeWait(this@BiometricScannerViewModel)
                }
                challenges[
                    unverifiedChallengeIdx
                ] = challenges[unverifiedChallengeIdx].copy(
                    second = verificationTimeElapsed
                )
                // This must come after the copy, because addActionTemplates reads the first
                // unverified challenge, which is now the next one. For example, [(A,-1),(B,-1)]
                // verified at 1200 becomes [(A,1200),(B,-1)], and B's templates are appended.
                this.addActionTemplates()
            }
        }

        /**
         * Checks if there are multiple unverified challenges remaining.
         *
         * @return True if there are multiple unverified challenges, false otherwise
         */
        fun hasMultipleUnverifiedChallenges(): Boolean {
            // For example, with three challenges and one verified, 2 > 1 gives true. With only one
            // left unverified, it gives false.
            return challenges.count { it.second == -1L } > 1
        }

        /**
         * Adds action templates based on the first unverified challenge.
         */
        fun addActionTemplates() {
            val firstUnverifiedChallengePair = challenges.firstOrNull {
                it.second == -1L
            }?.first

            // A non-action challenge, or no remaining challenge, adds nothing. Templates are
            // appended after any positions already queued.
            if (firstUnverifiedChallengePair is ActionChallenge) {
                val headTemplate = HeadTemplate.fromAction(firstUnverifiedChallengePair.action)
                nextActionTemplate.addAll(headTemplate.template)
            }
        }

        /**
         * Gets the current unverified challenge if any exists.
         *
         * @return The first unverified challenge, or null if none exists
         */
        fun getNextChallenge(): GuidanceStep? {
            // This only reads the challenge and does not mark it verified.
            return challenges.firstOrNull {
                it.second == -1L
            }?.first
        }
    }

    /**
     * Enum defining predefined head movement templates for the verification process.
     * Each template consists of a sequence of head positions the user goes through.
     *
     * @property template List of head positions defining the sequence of actions
     */
    internal enum class HeadTemplate(val template: List<HeadPosition>) {
        /**
         * Template for turning head to the left side
         *
         * Sequence:
         * 1. Centre
         * 2. Left
         * 3. Centre
         */
        HEAD_TO_THE_LEFT_TEMPLATE(
            listOf(
                HeadPosition.Center,
                HeadPosition.Left,
                HeadPosition.Center
            )
        ),

        /**
         * Template for turning head to the right side
         *
         * Sequence:
         * 1. Centre
         * 2. Right
         * 3. Centre
         */
        HEAD_TO_THE_RIGHT_TEMPLATE(
            listOf(
                HeadPosition.Center,
                HeadPosition.Right,
                HeadPosition.Center
            )
        );

        companion object {
            /**
             * Returns the template matching the given head action.
             */
            fun fromAction(actionChallenge: ActionChallenge.ChallengeAction): HeadTemplate {
                // This when is used as a value, so it must cover every Action. A new Action value
                // will not compile until a branch is added here.
                return when (actionChallenge) {
                    ActionChallenge.ChallengeAction.TURN_HEAD_LEFT -> {
                        HEAD_TO_THE_LEFT_TEMPLATE
                    }

                    ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT -> {
                        HEAD_TO_THE_RIGHT_TEMPLATE
                    }
                }
            }
        }
    }
}
