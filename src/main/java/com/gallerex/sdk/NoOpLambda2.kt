/*
 * Holds one shared do-nothing lambda for callbacks that need no action.
 */
package com.gallerex.sdk

internal object NoOpLambda2 {
    val instance: () -> Unit = {
        /* No-op */
    }
}
