/*
 * Collects five guidance composable lambdas from their holder objects so screens can reach them in
 * one place.
 */
package com.gallerex.sdk

internal object DocumentCaptureGuidanceComposables {
    val guidanceLambda1 = GuidanceLambda1.instance
    val guidanceLambda2 = GuidanceLambda2.instance
    val guidanceLambda3 = GuidanceLambda3.instance
    val guidanceLambda4 = GuidanceLambda4.instance
    val guidanceLambda5 = GuidanceLambda5.instance
}
