/*
 * Function object that forwards each invoke call to the wrapped callback.
 */
package com.gallerex.sdk

class CallbackLambda(val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
