/*
 * Function object that does nothing, for places that require a success callback.
 */
package com.gallerex.sdk

/**
 * No-op callback
 */

object NoOpSuccessCallback : () -> Unit {
    override fun invoke() {

    }
}
