/*
 * Shared no-op callback: invoking it does nothing and returns Unit.
 */
package com.gallerex.sdk

internal object EmptyUnitFunction : () -> Unit {
  override fun invoke() {
    return
  }
}
