/*
 * Supplies the text for the user consent screen. A title or message configured on the first
 * UserConsent stage is shown directly; otherwise the consent text is fetched for the device
 * locale. This runs at construction, and when no such stage exists, no view state is set here.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.flow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Stage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

internal class UserConsentViewModel(
  savedStateHandle: SavedStateHandle,
) : BaseViewModel<UserConsentViewData>(savedStateHandle = savedStateHandle) {
  companion object {
    const val defaultIndex = 0
  }

  init {
    StageNavigator.stages.filterIsInstance<Stage.DefaultStage.UserConsent>()
      .firstOrNull()
      ?.also {
        showUserConsent(it.title, it.message)
      }
  }

  fun showUserConsent(title: String?, message: String?) {
    // The text is fetched only when both values are null; a single non-null value is shown as
    // custom text.
    if (title == null && message == null) {
      flow(SafeFetchFlow(AppComponent.uploadServiceLazy.value.getUserConsent, Locale.getDefault().toString()))
        .onEach {
          when (it) {
            is DataState.Error<*> -> {
              when (it.error) {
                is BaseError.Network -> {
                  // A network error calls navigateToRoute instead of showing the error. Other
                  // errors go into the view state.
                  navigateToRoute()
                }

                else -> {
                  updateViewState(
                    isLoading = false,
                    error = it.error,
                  )
                }
              }
            }

            is DataState.Loading<*> -> {
              updateViewState(
                isLoading = true,
              )
            }

            is DataState.Success<*> -> {
              updateViewState(
                isLoading = false,
                data = UserConsentViewData(it.data as String?),
              )
            }
          }
        }.launchIn(viewModelScope)
    } else {
      updateViewState(
        isLoading = false,
        data = UserConsentViewData(
          customTitle = title,
          customMessage = message,
        ),
      )
    }
  }
}
