package com.gallerex.sdk

/**
 * @suppress
 */
object TopAppBarSingletons {
    /**
     * @suppress
     */
    @JvmField
    val topAppBarLambda = TopAppBarLambda
}
