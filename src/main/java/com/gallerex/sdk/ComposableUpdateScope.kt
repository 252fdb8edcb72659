/*
 * Function object that recomposes InfoSection with the stored flags, lowest bit forced on.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

class ComposableUpdateScope(val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        InfoSection(composer, flags or 1)
    }
}
