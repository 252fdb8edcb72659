package com.gallerex.sdk

/**
 * Groups the NFC image, full image and third-party result accessors for the front and back sides,
 * plus location and upload.
 */
data class NFCUseCases(
    val getNFCImageFront: SdkResultHolder6,
    val getFullNFCImageFront: SdkResultRepositoryHolder3,
    val setThirdPartyNFCResultFront: SdkResultRepositoryHolder5,

    val getNFCImageBack: ResultRepositoryHolder,
    val getFullNFCImageBack: SdkResultRepositoryHolder2,
    val setThirdPartyNFCResultBack: SdkResultProvider,
    val getNFCLocation: SdkResultRepositoryHolder4,

    val uploadNFCDetails: DocumentSubmitter
)
