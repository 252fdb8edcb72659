/*
 * Carries the paused state of DocumentRepository.requestDocumentId: a resume label, two saved
 * values and the latest result. On resumption it stores the result and calls requestDocumentId
 * again with null and itself.
 */
package com.gallerex.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DocumentContinuation(
    val owner: DocumentRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0

    var documentType: DocumentRepository? = null

    var documentSide: DocumentKey? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val repository: DocumentRepository = owner
        this.result = result
        // Flag the continuation as resumed before re-entering the suspend function
        label = label or Integer.MIN_VALUE
        return DocumentRepository.requestDocumentId(repository, null, this)
    }
}
