package com.gallerex.sdk

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of MainSdkActivity while the session settings load: Loading, then Ready or Error.
 */
class ScreenStateViewModel : ViewModel() {
    val uiState: MutableState<ScanState> = mutableStateOf(ScanState.Loading)
}
