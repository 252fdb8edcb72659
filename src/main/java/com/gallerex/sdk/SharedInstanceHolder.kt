/*
 * Provides one SdkNavArg instance, visible across the module as internal.
 */
package com.gallerex.sdk

internal val instance = SdkNavArg()
