package com.gallerex.sdk.common.data

import java.util.EnumSet

import kotlinx.serialization.Serializable

/**
 * Defines a sealed class of these subclasses:
 * - NationalIdentityCard
 * - DrivingLicence
 * - Passport
 * - ResidencePermit
 *
 * Allows for identification by using an instance of the IdentityDocumentType.
 * Passport doesn't need a country list, but it is present for the sake of uniformity and simplicity
 *
 * Example: IdentityDocumentType.Passport()
 */
@Serializable
sealed class IdentityDocumentType : DocumentType() {
    /**
     * Defines a class of type NationalIdentityCard
     *
     * Allows for identification by using an instance of NationalIdentityCard
     *
     * Example: IdentityDocumentType.NationalIdentityCard(Country.GBR)
     */
    @Serializable
    class NationalIdentityCard(@Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>) : IdentityDocumentType() {
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        /**
         * Equality ignores countrySet, so NationalIdentityCard(Country.GBR) equals
         * NationalIdentityCard(Country.FRA). In a set or map key, only one card entry survives,
         * whatever its countries.
         */
        override fun equals(other: Any?): Boolean {
            return (other is NationalIdentityCard)
        }

        /**
         * All cards compare equal, so they must share one hash; the constants 1 to 4 only keep the
         * subclasses in separate buckets.
         */
        override fun hashCode(): Int {
            return 3
        }
    }

    /**
     * Defines a class of type DrivingLicence
     *
     * Allows for identification by using an instance of DrivingLicence
     *
     * Example: IdentityDocumentType.DrivingLicence(Country.GBR)
     */
    @Serializable
    class DrivingLicence(@Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>) : IdentityDocumentType() {
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        /**
         * Any two licences are equal regardless of their countries, matching the card rule.
         */
        override fun equals(other: Any?): Boolean {
            return (other is DrivingLicence)
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    /**
     * Defines a class of type ResidencePermit
     *
     * Allows for identification by using an instance of ResidencePermit
     *
     * Example: IdentityDocumentType.ResidencePermit(Country.FRA)
     */
    @Serializable
    class ResidencePermit(@Serializable(with = CountryEnumSetSerializer::class) override val countrySet: EnumSet<Country>) : IdentityDocumentType() {
        constructor(vararg countries: Country) : this(countries.toEnumSet())

        /**
         * Any two permits are equal regardless of their countries.
         */
        override fun equals(other: Any?): Boolean {
            return (other is ResidencePermit)
        }

        override fun hashCode(): Int {
            return 4
        }
    }

    /**
     * Defines a class of type Passport.
     *
     * Allows for identification by using an instance of Passport.
     * Passport doesn't need a country list, but it is present for the sake of uniformity and simplicity
     *
     * Example: IdentityDocumentType.Passport()
     */
    @Serializable
    class Passport : IdentityDocumentType() {
        /**
         * Always empty, because Passport takes no countries.
         */
        @Serializable(with = CountryEnumSetSerializer::class)
        override val countrySet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)

        override fun equals(other: Any?): Boolean {
            return (other is Passport)
        }

        override fun hashCode(): Int {
            return 1
        }
    }

    /**
     * Each subclass supplies its own set.
     */
    abstract override val countrySet: EnumSet<Country>
}
