/*
 * Shared empty callback of type () -> Unit for places that need no action.
 */
package com.gallerex.sdk

internal val noOpLambda = {
    // No-op
}
