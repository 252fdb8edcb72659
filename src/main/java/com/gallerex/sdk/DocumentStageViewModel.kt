/*
 * Decodes the DocumentArgs navigation data from the saved state once, at construction, alongside
 * the scanner view state that BaseViewModel holds.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class DocumentStageViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<DocumentScannerViewData>(savedStateHandle) {
    val navigationData: DocumentArgs =
        savedStateHandle.decodeNavData(DocumentArgs.serializer())
}
