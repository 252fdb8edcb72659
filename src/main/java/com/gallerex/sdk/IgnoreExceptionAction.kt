/*
 * Exception handler that does nothing, so any exception passed in is discarded.
 */
package com.gallerex.sdk

object IgnoreExceptionAction : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
    }
}
