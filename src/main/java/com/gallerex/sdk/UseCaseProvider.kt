package com.gallerex.sdk

import androidx.camera.core.UseCase

/**
 * Provides the camera UseCase for a capture callback type
 */

internal interface UseCaseProvider<CALLBACK_TYPE: CaptureResult> {
    /**
     * CALLBACK_TYPE does not appear here; it only ties the provider to a result type.
     */
    fun createUseCase(): UseCase
}
