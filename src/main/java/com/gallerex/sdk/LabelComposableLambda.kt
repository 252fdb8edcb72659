/*
 * Wraps a label string in an invokable object that draws LabelComposable.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal class LabelComposableLambda(val label: String) {

    @Composable
    operator fun invoke() {
        LabelComposable(label)
    }
}
