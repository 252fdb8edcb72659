/*
 * Serializable address payload: line, city and country are required, and all other fields default
 * to null.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the class name kotlinx.serialization records when encoding polymorphically.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.CreateAddressRequestModel")
data class CreateAddressRequestModel (
    val type: String? = null,
    val propertyNumber: String ? = null,
    val buildingName: String ? = null,
    val line: String,
    val city: String,
    val state: String ? = null,
    val postalCode: String ? = null,
    val country: String,
    val fromDate: String? = null,
    val toDate: String? = null
)
