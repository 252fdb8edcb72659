/*
 * Holds one SdkNavArg, created on first access and then shared.
 */
package com.gallerex.sdk

internal object SharedInstances {

    val sharedInstance: SdkNavArg = SdkNavArg()
}
