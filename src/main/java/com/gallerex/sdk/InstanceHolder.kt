/*
 * Holds one shared SdkNavArg, created when the object is first accessed.
 */
package com.gallerex.sdk

internal object InstanceHolder{
    internal val instance = SdkNavArg()
}
