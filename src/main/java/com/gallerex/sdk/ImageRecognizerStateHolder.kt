/*
 * Open class taking a StateSource.State that it does not store.
 */
package com.gallerex.sdk

internal open class ImageRecognizerStateHolder(
    imageRecognizerState: StateSource.State,
)
