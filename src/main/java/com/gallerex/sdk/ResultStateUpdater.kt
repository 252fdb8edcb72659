/*
 * Maps a DataState event onto the view model's uiState: an error carries its code and message,
 * success becomes Ready, and loading becomes Loading.
 */
package com.gallerex.sdk

class ResultStateUpdater(
    private val event: DataState<*>,
    private val stateHolder: ScreenStateViewModel
) {

    fun update() {
        stateHolder.uiState.value = when (event) {
            is DataState.Error -> ScanState.Error(event.error.errorCode, event.error.errorMessage)
            is DataState.Success -> ScanState.Ready
            is DataState.Loading -> ScanState.Loading
        }
    }
}
