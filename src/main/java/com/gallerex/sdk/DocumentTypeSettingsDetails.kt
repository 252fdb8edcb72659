/*
 * Serializable pair of a Country and a side count, with equality and hashing written by hand;
 * equals compares country by reference (===), while hashCode combines country.hashCode() with
 * sides.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.DocumentTypeSettingsDetailsApiModel")
internal class DocumentTypeSettingsDetails(val country: Country, val sides: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentTypeSettingsDetails) return false

        // Reference comparison: two distinct Country instances never match here, even if they
        // would be equal under equals.
        if (country !== other.country) return false
        if (sides != other.sides) return false

        return true
    }

    override fun hashCode(): Int {
        var result = country.hashCode()
        // Standard 31-multiplier combination: a country hash of 7 with 2 sides gives 31*7+2 = 219.
        result = 31 * result + sides
        return result
    }

    override fun toString(): String {
        return "DocumentTypeSettingsDetailsApiModel(country=$country, sides=$sides)"
    }
}
