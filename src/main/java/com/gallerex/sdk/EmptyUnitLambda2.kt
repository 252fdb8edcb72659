/*
 * Another shared () -> Unit singleton that does nothing when invoked.
 */
package com.gallerex.sdk

internal object EmptyUnitLambda2 : () -> Unit {
  override fun invoke() = Unit
}
