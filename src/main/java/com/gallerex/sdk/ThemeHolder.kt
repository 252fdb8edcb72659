/*
 * Holds one shared SdkNavArg, created when ThemeHolder is first accessed.
 */
package com.gallerex.sdk

internal object ThemeHolder {
    val instance = SdkNavArg()
}
