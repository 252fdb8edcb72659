package com.gallerex.sdk

import androidx.compose.runtime.Composer

// Restarts the composable with the stored changed flags.
internal class ToastInfoUpdateLambda(val currentStageIndex: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        reusableContentHost: Composer?,
        category: Int
    ) {
        // The lowest bit is always set on the stored flags before restarting, so 4 is passed on as
        // 5.
        ResultScreen.MainImage(reusableContentHost, currentStageIndex or 1)
    }
}
