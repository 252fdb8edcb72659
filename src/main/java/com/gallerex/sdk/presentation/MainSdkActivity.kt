/*
 * Runs the SDK's entry screen. On a fresh start it records the app context, sets up error
 * reporting, refuses restored state and rooted devices, and applies a locale. In Compose it reads
 * credentials from intent extras, stores them on HttpClients, and collects SupportedDocumentsFlow
 * in viewModelScope, passing each emission to ResultStateUpdater, which updates the view model.
 * The UI follows viewModel.uiState: Ready shows SdkApp, Error shows a dialog or finishes, and
 * Loading shows nothing. onDestroy shuts down analytics, the temp file and error reporting.
 */
package com.gallerex.sdk.presentation

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.AppComponent
import com.gallerex.sdk.AuthorizationCredentials
import com.gallerex.sdk.BaseViewModel
import com.gallerex.sdk.GalleRexSdkTheme
import com.gallerex.sdk.HttpClients
import com.gallerex.sdk.LocaleUtils
import com.gallerex.sdk.ResultStateUpdater
import com.gallerex.sdk.ScanState
import com.gallerex.sdk.ScreenStateViewModel
import com.gallerex.sdk.SdkGlobalState
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.SupportedDocumentsFlow
import com.gallerex.sdk.TempFileHolder
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.finishWithError
import com.scottyab.rootbeer.RootBeer
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import java.util.Locale
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class MainSdkActivity : ComponentActivity() {

    private val viewModel: ScreenStateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = applicationContext.packageName
        // Assigned before any early return, so it is set even when the activity finishes at once.
        SdkInitializer.appContext = applicationContext

        // A non-null bundle means the activity is being recreated. The flow is not resumed: it
        // finishes with Unknown, and the return skips all further setup.
        if (savedInstanceState != null) {
            finishWithError(GalleRexErrorCode.Unknown,"PRECESS KILLED BY OS")
            return
        }

        SentryAndroid.init(this) { options ->
            options.dsn = "https://SENTRY_PUBLIC_KEY@SENTRY-ORG-ID.ingest.sentry.io/SENTRY_PROJECT_ID"
            options.environment = "production"
            options.setTag("gallerex.sdk.version", "1.0.4")
            options.setTag("Application Name", packageName)
            // Returning null drops an event, so only DEBUG-level events are discarded and all
            // others are sent unchanged.
            options.setBeforeSend { event, _ ->
                if (SentryLevel.DEBUG == event.level) {
                    null
                } else {
                    event
                }
            }
        }

        val rootBeer = RootBeer(this)
        // A rooted device ends the flow with JailBroken before any content is set.
        if(rootBeer.isRooted){
            finishWithError(GalleRexErrorCode.JailBroken,"DEVICE IS ROOTED")
            return
        }

        // Uses the SDK-configured language when set, otherwise the device default locale.
        SdkGlobalState.language?.let { language ->
            LocaleUtils.applyLocale(this@MainSdkActivity, language.locale())
        } ?: LocaleUtils.applyLocale(this@MainSdkActivity, Locale.getDefault())

        setContent {
            // Keyed on viewModel, so the block starts once for that key rather than on every
            // recomposition.
            LaunchedEffect(viewModel) {
                viewModel.run {
                    val authorizationToken = intent.getStringExtra("SDK_AUTHORIZATION_TOKEN")
                    // Credentials exist only when both extras are present. If either is missing,
                    // the result is null.
                    val authorizationCredentials = intent.getStringExtra("COMPLY_CUBE_CLIENT_ID")?.let { cId ->
                        authorizationToken?.let { token->
                            AuthorizationCredentials(
                                clientId = cId,
                                authorizationToken = token
                            )
                        }
                    }

                    // With no credentials the state becomes Error. Because its message is not the
                    // settings one, the branch below finishes with NotAuthorized.
                    if (authorizationCredentials == null) {
                        uiState.value = ScanState.Error(
                            errorCode = GalleRexErrorCode.NotAuthorized,
                            errorMessage = "AUTH ERROR"
                        )
                        return@run
                    }
                    HttpClients.stringProvider.strings = authorizationCredentials

                    // The flow body hands its collector to SupportedDocumentsFlow. launchIn ties
                    // collection to the view model's scope.
                    flow {
                        SupportedDocumentsFlow(
                            AppComponent.sdkInitUseCasesLazy.value.updateApiSettings,
                            authorizationCredentials.authorizationToken
                        )(this)
                    }
                        .onEach { ResultStateUpdater(it, viewModel).update() }
                        .launchIn(viewModelScope)
                }
            }
            when (val uiState: ScanState = viewModel.uiState.value) {
                is ScanState.Error -> {
                    Log.i("MainSdkActivity", "onCreate: ${uiState.errorMessage}")
                    // Only this exact message keeps the activity open with a dialog. Any other
                    // error finishes it.
                    if(uiState.errorMessage == "ERROR UPDATE SETTINGS"){
                        GalleRexSdkTheme {
                            CompactErrorDialog()
                        }
                    }
                    else{
                        finishWithError(
                            errorCode = uiState.errorCode,
                            errorMessage = uiState.errorMessage
                        )
                    }
                }
                ScanState.Loading -> {}
                ScanState.Ready -> {
                    GalleRexSdkTheme {
                        SdkApp(
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The safe call skips shutdown when analytics is null.
        BaseViewModel.analytics?.shutdown()
        // A failed delete is swallowed, so Sentry teardown and super.onDestroy still run.
        try {
            TempFileHolder.tempFile.delete()
        } catch (_: Exception) {
        }
        try {
            Sentry.endSession() //End session if there is one
            Sentry.close()
        } catch (e: Exception) {
            Sentry.captureException(e)
            Log.d("IdentitySDK", "MainSdkActivity -> onDestroy(): Sentry did not close")
        } finally {
            Sentry.close()
        }

        super.onDestroy()
    }
}
