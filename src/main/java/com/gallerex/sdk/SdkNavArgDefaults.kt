/*
 * Shared navigation argument built entirely from the default values.
 */
package com.gallerex.sdk

internal object SdkNavArgDefaults {
  val defaultArg = SdkNavArg()
}
