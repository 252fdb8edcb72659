package com.gallerex.sdk

/**
 * Interface to define the state of the scanner.
 **/
internal interface ScannerState {
    fun getResult(): StateMappingFlow

    fun getFrameCount(): Int
    fun getWidth(): Int
    fun getHeight(): Int
    /**
     * This is nullable, so callers must handle a frame with no score.
     */
    fun getScore(): Int?

    fun setListener(listener: SdkSettingModel)
}
