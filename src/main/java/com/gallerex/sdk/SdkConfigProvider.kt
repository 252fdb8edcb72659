/*
 * Process-wide singleton exposing one shared SdkNavArg, created when the object is first accessed.
 */
package com.gallerex.sdk

internal object SdkConfigProvider {
    val colorScheme: SdkNavArg = SdkNavArg()
}
