package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.Serializable

/**
 * Base of identity and proof-of-address document types: each carries the countries it is accepted for.
 */
@Serializable
sealed class DocumentType {
    abstract val countrySet: EnumSet<Country>
}
