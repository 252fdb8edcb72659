/*
 * Secondary-action click callback as a singleton function object that does nothing.
 */
package com.gallerex.sdk

object OnSecondaryActionClick : () -> Unit { override fun invoke() {} }
