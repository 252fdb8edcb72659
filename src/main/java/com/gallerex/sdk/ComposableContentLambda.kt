package com.gallerex.sdk

import androidx.compose.runtime.Composer

// Recomposition callback that re-invokes the content composable with the forced-update flag set.
class ComposableContentLambda(
    val content: ContentState,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; the mask captured at construction is used.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ContentViews.Content(content, composer, changed or 1)
    }
}
