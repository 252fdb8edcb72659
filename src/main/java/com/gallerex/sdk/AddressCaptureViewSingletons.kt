package com.gallerex.sdk

object AddressCaptureViewSingletons {
    /**
     * @suppress
     */
    @JvmField
    val searchIconLambda = SearchIconLambda

    /**
     * @suppress
     */
    @JvmField
    val enterManuallyButtonLambda = EnterManuallyButtonLambda

    /**
     * Referencing the value makes sure it is initialised when this object first loads.
     */
    init {
        // Created together with this object but not kept in a field.
        AddressCaptureContentLambda
    }
}
