package com.gallerex.sdk

object ProofOfAddressGuidanceSingletons {
    /**
     * @suppress
     */
    @JvmField
    val guidanceHeaderLambda = GuidanceHeaderLambda

    /**
     * @suppress
     */
    @JvmField
    val guidanceBodyLambda = GuidanceBodyLambda

    /**
     * @suppress
     */
    @JvmField
    val guidanceImageLambda = GuidanceImageLambda

    /**
     * @suppress
     */
    @JvmField
    val guidanceFooterLambda = GuidanceFooterLambda

    /**
     * @suppress
     */
    @JvmField
    val guidanceFooterBodyLambda = GuidanceFooterBodyLambda

    init {
        // Created together with this object but not kept in a field.
        GuidanceScreenLambda
    }
}
