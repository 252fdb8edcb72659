/*
 * Decodes document arguments from the saved state and publishes their identity document types
 * once, as an array, with loading off. Property initializers run before init, so documentTypes is
 * already filled when the state is set.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.IdentityDocumentType

internal class DocumentTypesViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<DocumentSelectorViewData>(savedStateHandle) {

    val args = savedStateHandle.decodeNavData(DocumentArgs.serializer()
    )

    val documentTypes: Array<IdentityDocumentType> = args.document.identityDocumentTypesSet.toTypedArray()

    init {
        updateViewState(
            false,
            DocumentSelectorViewData(documentTypes)
        )
    }
}
