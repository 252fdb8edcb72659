package com.gallerex.sdk

/**
 * Forwards each supported-scheme state to the view model.
 */
internal class ItemForwardingSuspendLambda(
    private val target: CameraViewModel
) : suspend (DataState<SupportedDocumentScheme>) -> Unit {
    override suspend fun invoke(item: DataState<SupportedDocumentScheme>) {
        target.handleDocumentState(event = item)
    }
}
