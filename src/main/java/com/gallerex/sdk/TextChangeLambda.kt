/*
 * Setter callback that writes each new text into the shared MutableState, so any composables
 * reading it recompose.
 */
package com.gallerex.sdk

import androidx.compose.runtime.MutableState

class TextChangeLambda(val textState: MutableState<String>) : (String) -> Unit {

    override fun invoke(text: String) {
        textState.value = text
    }
}
