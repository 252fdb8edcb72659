/*
 * Launches the GalleRex SDK screen (MainSdkActivity) and hands its outcome back to the caller as a
 * Result. It offers three entry routes: extension functions that register a launcher on a
 * ComponentActivity or Fragment, composables that launch at once, and a fluent Builder that
 * applies its options when start is called. Each route writes the flow's settings and validated
 * stage list into shared state (the secondary service listener, StageNavigator.stages,
 * SdkGlobalState) before the launch. SdkResultContract turns the ClientAuth token and client id
 * into intent extras on the way in and reads back the SDK_RESULT parcelable on the way out.
 */
package com.gallerex.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.SdkFlow
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.MainSdkActivity
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle

object GalleRexSdk {

    /**
     * Passes the identity lambda { this }, so the stages and settings are whatever a fresh
     * BaseSdkFlow holds.
     */
    fun ComponentActivity.galleRexSdkLauncher(callback: ((Result?) -> Unit)): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ this }, callback)

    fun Fragment.galleRexSdkLauncher(callback: ((Result?) -> Unit)): ActivityResultLauncher<ClientAuth> =
        setupGalleRexSdkLauncher({ this }, callback)

    /**
     * setStagesInternalApi runs first and returns Unit, so registerForActivityResult inside run
     * resolves to this activity; a DuplicateStages or ConflictingStages error is thrown before any
     * launcher is registered. AndroidX refuses registration once the activity is STARTED, so call
     * this during initialisation or onCreate.
     */
    fun ComponentActivity.setupGalleRexSdkLauncher(
        flow: SdkFlow.() -> SdkFlow,
        callback: ((Result?) -> Unit)
    ): ActivityResultLauncher<ClientAuth> =
        setStagesInternalApi(flow).run {
            registerForActivityResult(SdkResultContract()) { callback(it) }
        }

    /**
     * Same sequence as the activity variant: stages are validated and stored first, then the
     * launcher is registered on the fragment, which AndroidX only allows before the fragment is
     * created.
     */
    fun Fragment.setupGalleRexSdkLauncher(
        flow: SdkFlow.() -> SdkFlow,
        callback: ((Result?) -> Unit)
    ): ActivityResultLauncher<ClientAuth> =
        setStagesInternalApi(flow).run {
            registerForActivityResult(SdkResultContract()) { callback(it) }
        }

    /**
     * Identity flow, so the launch uses the default BaseSdkFlow stages and settings.
     */
    @Composable
    fun RunGalleRexSdk(
        clientAuth: ClientAuth,
        callback: ((Result?) -> Unit)
    ) = SetupAndRunGalleRexSdk(clientAuth, { this }, callback)

    @Composable
    fun SetupAndRunGalleRexSdk(
        clientAuth: ClientAuth,
        flow: SdkFlow.() -> SdkFlow,
        callback: ((Result?) -> Unit)
    ) {
        // Runs on each composition of this function, rebuilding the settings and replacing the
        // shared stage list each time.
        setStagesInternalApi(flow)

        val currentContext = LocalContext.current
        // The composition's context must be an Activity itself; any other Context type makes this
        // cast throw ClassCastException.
        val appPackageName = (currentContext as Activity).packageName
        SdkGlobalState.apiKey = appPackageName

        val launcher = rememberLauncherForActivityResult(
            contract = SdkResultContract(),
            onResult = callback
        )
        // SideEffect runs after each successful composition of this function, and each run calls
        // launch with the same clientAuth.
        SideEffect { launcher.launch(clientAuth) }
    }

    /**
     * Collects options in its own BaseSdkFlow and pushes them to shared state only in start,
     * except withLookAndFeel, which writes SdkGlobalState at once.
     */
    class Builder : SdkContract {

        private val flow = BaseSdkFlow()
        /**
         * Assigned exactly once by whichever constructor runs, which is why it can be a val with
         * no initialiser.
         */
        private val launcher: ActivityResultLauncher<ClientAuth>

        /**
         * Registration happens in the constructor, so the Builder has to be created before the
         * activity reaches STARTED.
         */
        constructor(componentActivity: ComponentActivity, callback: ((Result?) -> Unit)) {
            launcher = componentActivity.registerForActivityResult(
                SdkResultContract()
            ) { callback(it) }
            SdkGlobalState.apiKey = componentActivity.packageName
            Log.i(
                "GalleRexSdk",
                "packageName: ${SdkGlobalState.apiKey}"
            )
        }

        constructor(fragment: Fragment, callback: ((Result?) -> Unit)) {

            launcher = fragment.registerForActivityResult(
                SdkResultContract()
            ) { callback(it) }

            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context at construction time.
            SdkGlobalState.apiKey = fragment.requireContext().packageName
            Log.i(
                "GalleRexSdk",
                "packageName: ${SdkGlobalState.apiKey}"
            )
        }

        /**
         * Order matters: settings are pushed first, then the stage list is validated and stored,
         * and only then is the activity launched. A stage-list exception stops the launch, though
         * the settings from the first step are already set.
         */
        fun start(clientAuth: ClientAuth) {
            updateSdkSettings(flow)
            updateStageList(flow.getStages())
            launcher.launch(clientAuth)
        }

        /**
         * Each option setter returns this via also, so calls chain and all write into the same
         * private flow.
         */
        override fun withStages(
            stage: Stage,
            vararg stages: Stage
        ): SdkContract = also { flow.setStages(stage, *stages) }

        override fun withBrandLogo(
            resourceId: Int
        ): SdkContract = also { flow.setBrandLogo(resourceId) }

        override fun withBrandText(
            resourceId: Int
        ): SdkContract = also { flow.setBrandText(resourceId) }

        override fun withBrandText(
            brandString: String
        ): SdkContract = also { flow.setBrandText(brandString) }

        override fun withHiddenGalleRexLogo(
            hide: Boolean
        ): SdkContract = also { flow.hideGalleRexLogo(hide) }

        override fun withCountries(
            vararg countries: Country
        ): SdkContract = also { flow.setCountries(*countries) }

        override fun withLiveCapture(
            enable: Boolean
        ): SdkContract = also { flow.liveCapture(enable) }

        override fun withGuidance(
            enable: Boolean
        ): SdkContract = also { flow.showGuidance(enable) }

        override fun withRetryLimit(
            count: Int
        ): SdkContract = also { flow.retryLimit(count) }

        override fun withLookAndFeel(
            lookAndFeel: LookAndFeel
        ): SdkContract = also {
            // isDarkMode = true forces DARK whatever uiInterfaceStyle holds; with isDarkMode =
            // false the given uiInterfaceStyle is used as is.
            SdkGlobalState.interfaceStyle =
                if (lookAndFeel.isDarkMode) UIInterfaceStyle.DARK else lookAndFeel.uiInterfaceStyle
            SdkGlobalState.borderRadius = lookAndFeel.borderRadius

            // Custom colours are only applied when at least one colour is set
            val hasCustomColors = lookAndFeel.primaryButtonBgColor != null ||
                    lookAndFeel.primaryButtonTextColor != null ||
                    lookAndFeel.primaryButtonBorderColor != null ||
                    lookAndFeel.secondaryButtonBgColor != null ||
                    lookAndFeel.secondaryButtonTextColor != null ||
                    lookAndFeel.secondaryButtonBorderColor != null ||
                    lookAndFeel.documentTypeSelectorBgColor != null ||
                    lookAndFeel.documentTypeSelectorBorderColor != null ||
                    lookAndFeel.documentTypeSelectorIconColor != null ||
                    lookAndFeel.documentTypeSelectorTitleTextColor != null ||
                    lookAndFeel.documentTypeSelectorDescriptionTextColor != null ||
                    lookAndFeel.infoPopupColor != null ||
                    lookAndFeel.infoPopupIconColor != null ||
                    lookAndFeel.infoPopupTitleTextColor != null ||
                    lookAndFeel.infoPopupDescriptionTextColor != null ||
                    lookAndFeel.errorPopupColor != null ||
                    lookAndFeel.errorPopupIconColor != null ||
                    lookAndFeel.errorPopupTitleTextColor != null ||
                    lookAndFeel.errorPopupDescriptionTextColor != null ||
                    lookAndFeel.cameraButtonColor != null ||
                    lookAndFeel.bodyTextColor != null ||
                    lookAndFeel.headingTextColor != null ||
                    lookAndFeel.subheadingTextColor != null ||
                    lookAndFeel.backgroundColor != null ||
                    lookAndFeel.backgroundContentColor != null ||
                    lookAndFeel.backgroundContentContrastColor != null ||
                    lookAndFeel.backgroundDividerColor != null ||
                    lookAndFeel.editTextColor != null ||
                    lookAndFeel.primaryButtonColor != null ||
                    lookAndFeel.secondaryButtonColor != null ||
                    lookAndFeel.documentSelectorColor != null ||
                    lookAndFeel.documentSelectorBorderColor != null ||
                    lookAndFeel.documentSelectorIconColor != null ||
                    lookAndFeel.documentSelectorTitleTextColor != null ||
                    lookAndFeel.documentSelectorDescriptionTextColor != null ||
                    lookAndFeel.infoPanelBgColor != null ||
                    lookAndFeel.infoPanelColor != null ||
                    lookAndFeel.infoPanelIconColor != null ||
                    lookAndFeel.infoPanelTitleTextColor != null ||
                    lookAndFeel.infoPanelDescriptionTextColor != null ||
                    lookAndFeel.errorPanelBgColor != null ||
                    lookAndFeel.errorPanelColor != null ||
                    lookAndFeel.errorPanelIconColor != null ||
                    lookAndFeel.errorPanelTitleTextColor != null ||
                    lookAndFeel.errorPanelDescriptionTextColor != null

            // When every colour is null, setCustomColors is not called, so colours set earlier
            // through withCustomColors stay untouched.
            if (hasCustomColors) {
                // Where two property names describe the same slot, the first one in the elvis
                // chain wins. For example, with primaryButtonColor and primaryButtonBgColor both
                // set, primaryButtonColor is used. The info background tries infoPanelBgColor,
                // then infoPanelColor, then infoPopupColor.
                flow.setCustomColors(
                    SdkColors(
                        lookAndFeel.primaryButtonColor ?: lookAndFeel.primaryButtonBgColor,
                        lookAndFeel.primaryButtonTextColor,
                        lookAndFeel.primaryButtonBorderColor,
                        lookAndFeel.secondaryButtonColor ?: lookAndFeel.secondaryButtonBgColor,
                        lookAndFeel.secondaryButtonTextColor,
                        lookAndFeel.secondaryButtonBorderColor,
                        lookAndFeel.documentSelectorColor ?: lookAndFeel.documentTypeSelectorBgColor,
                        lookAndFeel.documentSelectorBorderColor ?: lookAndFeel.documentTypeSelectorBorderColor,
                        lookAndFeel.documentSelectorIconColor ?: lookAndFeel.documentTypeSelectorIconColor,
                        lookAndFeel.documentSelectorTitleTextColor ?: lookAndFeel.documentTypeSelectorTitleTextColor,
                        lookAndFeel.documentSelectorDescriptionTextColor
                            ?: lookAndFeel.documentTypeSelectorDescriptionTextColor,
                        lookAndFeel.infoPanelBgColor ?: lookAndFeel.infoPanelColor ?: lookAndFeel.infoPopupColor,
                        lookAndFeel.infoPanelIconColor ?: lookAndFeel.infoPopupIconColor,
                        lookAndFeel.infoPanelTitleTextColor ?: lookAndFeel.infoPopupTitleTextColor,
                        lookAndFeel.infoPanelDescriptionTextColor ?: lookAndFeel.infoPopupDescriptionTextColor,
                        lookAndFeel.errorPanelBgColor ?: lookAndFeel.errorPanelColor ?: lookAndFeel.errorPopupColor,
                        lookAndFeel.errorPanelIconColor ?: lookAndFeel.errorPopupIconColor,
                        lookAndFeel.errorPanelTitleTextColor ?: lookAndFeel.errorPopupTitleTextColor,
                        lookAndFeel.errorPanelDescriptionTextColor ?: lookAndFeel.errorPopupDescriptionTextColor,
                        lookAndFeel.cameraButtonColor,
                        lookAndFeel.bodyTextColor,
                        lookAndFeel.headingTextColor,
                        lookAndFeel.subheadingTextColor,
                        lookAndFeel.backgroundColor,
                        lookAndFeel.backgroundContentColor,
                        lookAndFeel.backgroundContentContrastColor,
                        lookAndFeel.backgroundDividerColor,
                        lookAndFeel.editTextColor
                    )
                )
            }
        }

        override fun withCustomCallbacks(
            enable: Boolean
        ): SdkContract = also { flow.enableCustomCallbacks(enable) }

        override fun withMlAssistant(
            enable: Boolean
        ): SdkContract = also { flow.enableMlAssistant(enable) }

        override fun withCustomColors(
            customColors: SdkColors
        ): SdkContract = also { flow.setCustomColors(customColors) }

        override fun withCustomLanguage(
            sdkLanguage: SdkLanguage
        ): SdkContract = also { flow.setLanguage(sdkLanguage) }

    }

    /**
     * Maps a ClientAuth to an explicit intent for MainSdkActivity and maps that activity's result
     * code and intent to a nullable Result.
     */
    class SdkResultContract : ActivityResultContract<ClientAuth, Result?>() {

        companion object {
            /**
             * Extra keys under which createIntent stores the token and client id for the SDK
             * activity.
             */
            const val CLIENT_JWT_TOKEN = "SDK_AUTHORIZATION_TOKEN"
            const val COMPLY_CUBE_CLIENT_ID = "COMPLY_CUBE_CLIENT_ID"
            const val CLIENT_APP_NAME = "CLIENT_APP_NAME"

            /**
             * Called from inside the SDK flow to close it. It stores the primary service's result
             * under SDK_RESULT, which parseResult reads back. The extra is filled before the
             * service's results and session id are cleared, and finish comes last, so the next
             * launch starts with an empty service.
             */
            fun finishSdkFlow(parentActivity: Activity) {
                Log.i("GalleRexSDK", "finishSdkFlow(${parentActivity.localClassName})")
                val data = Intent()

                Log.i("GalleRexSDK", "finishSdkFlow() -> SDK_RESULT = ${ServiceLocator.getPrimaryService().getResult()}")
                data.putExtra("SDK_RESULT", ServiceLocator.getPrimaryService().getResult())
                Log.i("GalleRexSDK", "finishSdkFlow() -> ${data.data}")

                // RESULT_OK is what makes parseResult look at the intent at all.
                parentActivity.setResult(Activity.RESULT_OK, data)

                ServiceLocator.getPrimaryService().clearResults()
                ServiceLocator.getPrimaryService().clearSessionId()

                parentActivity.finish()
            }
        }

        /**
         * Log.i returns an Int that run discards; run only sequences the log before building the
         * intent.
         */
        override fun createIntent(context: Context, input: ClientAuth): Intent =
            Log.i("GalleRexSDK", "createIntent()").run {
                Intent(context, MainSdkActivity::class.java)
                    .putExtra(CLIENT_JWT_TOKEN, input.token)
                    .putExtra(COMPLY_CUBE_CLIENT_ID, input.clientId)
            }

        /**
         * RESULT_CANCELED gives Canceled. Null is returned for other result codes, when the intent
         * is null, or when the SDK_RESULT extra is missing.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result? {
            var result: Result? = null
            // Only RESULT_OK reads the intent. An intent arriving with any other code is ignored
            // even if it carries SDK_RESULT.
            if (resultCode == Activity.RESULT_OK) {

                if (intent == null) Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: intent is NULL")
                intent?.apply {
                    // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older
                    // releases fall back to the untyped, deprecated form under the same key.
                    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        getParcelableExtra("SDK_RESULT", Result::class.java)
                    else
                        @Suppress("DEPRECATION")
                        getParcelableExtra("SDK_RESULT")
                }
                if (result == null)
                    Log.e("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns NULL")
                else
                    Log.i("GalleRexSDK", "parseResult() -> RESULT_OK: getResult() returns ${result}")
            } else {
                Log.e("GalleRexSDK", "parseResult() -> $resultCode")
                // The SDK's activity ended without a result (closed by the user or the system): a cancel.
                if (resultCode == Activity.RESULT_CANCELED) result = Result.Canceled
            }
            return result
        }
    }

    /**
     * Builds a fresh BaseSdkFlow and lets the caller's lambda configure it. The lambda's returned
     * SdkFlow is discarded, so configuration only takes effect by mutating the receiver. The
     * result is then pushed as settings and as the validated stage list.
     */
    fun setStagesInternalApi(flow: SdkFlow.() -> SdkFlow) {
        BaseSdkFlow().also {
            flow(it)
            updateSdkSettings(it)
            updateStageList(it.getStages())
        }
    }

    /**
     * Retry limits come from the first stage of each custom type, or null when that type is
     * absent. For example, a stage list holding one Document stage yields its retryLimit in the
     * document slot and null in the other three.
     */
    private fun updateSdkSettings(flow: BaseSdkFlow) =
        ServiceLocator.getSecondaryService().setListener(
            SdkSettingModel(
                flow.customLogoResourceId,
                flow.brandTextResourceId,
                flow.brandTextString,
                flow.isGalleRexLogoHidden,
                flow.isNfcEnabled,
                flow.isCustomCallbacksEnabled,
                flow.getStages().filterIsInstance<Stage.CustomStage.Document>().firstOrNull()?.retryLimit,
                flow.getStages().filterIsInstance<Stage.CustomStage.ProofOfAddress>().firstOrNull()?.retryLimit,
                flow.getStages().filterIsInstance<Stage.CustomStage.SelfiePhoto>().firstOrNull()?.retryLimit,
                flow.getStages().filterIsInstance<Stage.CustomStage.SelfieVideo>().firstOrNull()?.retryLimit
            )
        )

    /**
     * Replaces the contents of StageNavigator's list in place rather than assigning a new list, so
     * anything holding that list sees the new stages.
     */
    private fun updateStageList(stages: List<Stage>) {
        (StageNavigator.stages as MutableList<Stage>).also {
            // Counts equal stages. For example, [A, B, A] gives A = 2, which is more than one, so
            // DuplicateStages is thrown.
            stages.groupingBy { it }.eachCount().filter { it.value > 1 }.also {
                if (it.isNotEmpty())
                    throw BaseSdkFlow.GalleRexSDKException.DuplicateStages
            }
            // Any two selfie stages, a photo with a video or two unequal stages of one kind, raise
            // ConflictingStages. Two equal ones were already rejected as duplicates above.
            stages.filter { it is Stage.CustomStage.SelfiePhoto || it is Stage.CustomStage.SelfieVideo }.also {
                if (it.size >= 2)
                    throw BaseSdkFlow.GalleRexSDKException.ConflictingStages
            }
            // Clearing happens only after both checks pass, so a rejected list leaves the previous
            // stages in place; an empty input leaves the list empty.
            it.clear()
            it.addAll(stages)
        }
    }
}
