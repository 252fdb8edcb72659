package com.gallerex.sdk

/**
 * Head pose seen by the face analyzer during the selfie video; the head-turn challenges wait
 * for Left or Right and then Center again.
 */
internal sealed class HeadPosition : StateSource.State() {
    object Center : HeadPosition()
    object Left : HeadPosition()
    object Right : HeadPosition()
}
