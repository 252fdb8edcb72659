/*
 * Declares an empty internal class with no members or behavior.
 */
package com.gallerex.sdk

internal class SdkPlaceholder
