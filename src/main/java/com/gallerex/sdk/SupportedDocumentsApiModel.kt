/*
 * Serializable response model with settings for four document types, each decoded through
 * CountrySidesSerializer. The explicit SerialName fixes the serial name no matter which package
 * the class is in.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModel")
internal data class SupportedDocumentsApiModel(
    @Serializable(CountrySidesSerializer::class)
    val passport: DocumentTypeSettingsApiModel,

    @Serializable(CountrySidesSerializer::class)
    val driving_license: DocumentTypeSettingsApiModel,

    @Serializable(CountrySidesSerializer::class)
    val national_identity_card: DocumentTypeSettingsApiModel,

    @Serializable(CountrySidesSerializer::class)
    val residence_permit: DocumentTypeSettingsApiModel,
)
