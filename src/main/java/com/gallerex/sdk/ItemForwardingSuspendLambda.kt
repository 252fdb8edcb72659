package com.gallerex.sdk

/**
 * Forwards each consent-create state to the view model.
 */
internal class ItemForwardingSuspendLambda(
    private val target: CameraViewModel
) : suspend (DataState<UserConsent.CreateResponse>) -> Unit {
    override suspend fun invoke(item: DataState<UserConsent.CreateResponse>) {
        target.onItemReceived(item = item)
    }
}
