/*
 * A shared function object taking no arguments whose invoke does nothing.
 */
package com.gallerex.sdk

internal object EmptyLambda : () -> Unit {
	override fun invoke() {}
}
