/*
 * Models the kinds of document accepted as proof of address as a serializable sealed hierarchy
 * under DocumentType. Each subclass compares equal to any other instance of the same subclass and
 * returns its own fixed hash code from 1 to 4, so instances act as set or map keys by kind alone.
 */
package com.gallerex.sdk.common.data

import java.util.EnumSet
import kotlinx.serialization.Serializable

@Serializable
sealed class ProofOfAddressDocumentType : DocumentType() {

    @Serializable
    class UtilityBill : ProofOfAddressDocumentType() {
        /**
         * Starts empty, so a newly built utility bill lists no countries.
         */
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return other is UtilityBill
        }

        override fun hashCode(): Int {
            return 1
        }
    }

    @Serializable
    class BankStatement : ProofOfAddressDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return other is BankStatement
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    @Serializable
    class DrivingLicenceAsProofOfAddressDocument(
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country>
    ) : ProofOfAddressDocumentType() {
        /**
         * Lets callers pass countries inline, turning the varargs into the EnumSet the primary
         * constructor takes.
         */
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        /**
         * Equality ignores countrySet, so two licences with different countries compare equal and
         * both hash to 3.
         */
        override fun equals(other: Any?): Boolean {
            return other is DrivingLicenceAsProofOfAddressDocument
        }

        override fun hashCode(): Int {
            return 3
        }
    }

    @Serializable
    class CouncilTaxBill : ProofOfAddressDocumentType() {
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)


        override fun equals(other: Any?): Boolean {
            return other is CouncilTaxBill
        }

        override fun hashCode(): Int {
            return 4
        }
    }
}
