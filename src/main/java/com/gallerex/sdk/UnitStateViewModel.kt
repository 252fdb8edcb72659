/*
 * BaseViewModel specialised to Unit, built from the given SavedStateHandle.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class UnitStateViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<Unit>(savedStateHandle)
