/*
 * Defines a one-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.gallerex.sdk

interface CaptureAction {

    fun onComplete()

}
