/*
 * Five singleton analysis states extend StateSource.State, so a when over AnalysisResult needs no
 * else branch.
 */
package com.gallerex.sdk

internal sealed class AnalysisResult : StateSource.State() {
    object AnalyzingResult : AnalysisResult()

    object FailureResult : AnalysisResult()

    object SuccessResult : AnalysisResult()

    object CancelledResult : AnalysisResult()

    object IdleResult : AnalysisResult()
}
