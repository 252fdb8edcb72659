/*
 * Named () -> Unit class whose invoke simply calls the wrapped callback.
 */
package com.gallerex.sdk

internal class UnitCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
  override fun invoke() {
    callback.invoke()
  }
}
