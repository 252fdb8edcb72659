/*
 * A single SdkNavArg built from its constructor defaults and shared across the package.
 */
package com.gallerex.sdk

internal val defaultConfig = SdkNavArg()
