package com.gallerex.sdk

/**
 * Interface to define the state of the scanner.
 **/
interface ScannerState {
    val result: StateMappingFlow

    val frameCount: Int
    val width: Int
    val height: Int
    /**
     * This is nullable, so callers must handle a frame with no score.
     */
    val score: Int?

    fun setListener(listener: SdkSettingModel)
}
