/*
 * Abstract internal base that passes its SavedStateHandle straight to BaseViewModel, adding
 * nothing.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal abstract class BaseSdkViewModel<VIEW_STATE_DATA_TYPE : ViewData?>(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<VIEW_STATE_DATA_TYPE>(savedStateHandle)
