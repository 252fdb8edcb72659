/*
 * Checks whether an identity or proof-of-address document type covers exactly one country; a lone
 * UNSPECIFIED entry does not count.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

fun IdentityDocumentType.isSingleCountry(): Boolean {
    return countrySet.size == 1 && !countrySet.contains(Country.UNSPECIFIED)
}

internal fun ProofOfAddressDocumentType.isSingleCountry(): Boolean {
    return countrySet.size == 1 && !countrySet.contains(Country.UNSPECIFIED)
}
