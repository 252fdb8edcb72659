/*
 * Function object that, when invoked with a composer and flags, renders MainImage().
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

class RecomposeWithChangedLambda(
    val changed: Int
) : Function2<Composer, Int, Unit> {


    override fun invoke(
        composer: Composer,
        flags: Int
    ) {

        MainImage()
    }

}
