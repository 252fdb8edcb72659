/*
 * View model whose state carries no data (Unit), built on the shared base view model.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class EmptyStateViewModel(
  savedStateHandle: SavedStateHandle,
) : BaseViewModel<Unit>(
  savedStateHandle = savedStateHandle,
)
