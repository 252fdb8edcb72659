package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Re-runs the header composable in its column with the captured change flags
class ColumnContentLambda(private val scope: ColumnScope, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The incoming flag is ignored; the header is called with its scope and the captured
        // flags, lowest bit set.
        ProofOfAddressDocumentSelectorView.SelectorHeader(scope, composer, changed or 1)
    }
}
