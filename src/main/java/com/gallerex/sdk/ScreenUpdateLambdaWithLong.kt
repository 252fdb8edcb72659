/*
 * Compose function object that calls BackButton with its stored arguments and the composer,
 * passing changed with the lowest bit set.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

class ScreenUpdateLambdaWithLong(
    private val onBackClick: Long,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, where: Int) {
        BackButton(onBackClick, onClick, c, changed or 1)
    }
}
