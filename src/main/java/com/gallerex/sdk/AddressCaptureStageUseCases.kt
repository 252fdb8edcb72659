/*
 * Bundles the five use-case dependencies of the address capture stage into one immutable value
 * that can be passed around as a unit.
 */
package com.gallerex.sdk

internal data class AddressCaptureStageUseCases(
    val submitAddress: UploadErrorHandler,
    val updateAddress: AddressUploader,
    val saveCountry: RepositoryHolder,
    val getCountry: SdkResultHolder2,
    val updateResult: SdkResultRepositoryHolder,
)
