/*
 * Groups the front and back NFC image getters and setters, the NFC location getter and the details
 * uploader into one value that is passed around as a unit.
 */
package com.gallerex.sdk

internal data class NFCUseCases(
    val getNFCImageFront: SdkResultHolder6,
    val getFullNFCImageFront: SdkResultRepositoryHolder,
    internal val setThirdPartyNFCResultFront: SdkResultRepositoryHolder5,

    val getNFCImageBack: ResultRepositoryHolder,
    internal val getFullNFCImageBack: SdkResultRepositoryHolder2,
    internal val setThirdPartyNFCResultBack: SdkResultProvider,
    internal val getNFCLocation: SdkResultRepositoryHolder4,

    internal val uploadNFCDetails: DocumentSubmitter
)
