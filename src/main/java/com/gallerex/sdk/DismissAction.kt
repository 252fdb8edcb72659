/*
 * Dismiss callback as a singleton function object whose invoke does nothing.
 */
package com.gallerex.sdk

object DismissAction : () -> Unit { override fun invoke() {} }
