/*
 * Defines the serializable stages a customer journey is built from: fixed default stages (welcome,
 * consent, complete) that carry optional text, and custom capture stages that carry per-stage
 * settings. compareTo puts Welcome first, then UserConsent, then the custom stages, with Complete
 * last. Equality depends only on the stage's kind, so a hash set keeps at most one stage of each
 * kind. Custom stages hold nullable settings in which null means unset, and the caller fills them
 * in place from global defaults through the set...IfNotSpecified methods. Document stages also get
 * a default country list for each document type that has no countries.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.Serializable

/**
 * Representation of single step in customer journey. Add configuration by setting up properties of given stage.
 */
@Serializable
sealed class Stage : Comparable<Stage> {

    /**
     * Hides the SDK logo visible at the bottom of SDK screen.
     */
    internal var hideGalleRexLogo: Boolean = false

    /**
     * Custom logo visible at the bottom of each SDK screen. Must be drawable.
     */
    internal var customBottomLogoResourceId: Int? = null

    /**
     * Ranks stages by kind. Welcome comes first, UserConsent second, custom stages after that and
     * Complete last, so sorting [Complete, SelfiePhoto, Welcome, Document, UserConsent] gives
     * Welcome, UserConsent, SelfiePhoto, Document, Complete.
     */
    override fun compareTo(other: Stage): Int {
        return when {
            // Returns -1 whatever other is, including another Welcome.
            this is DefaultStage.Welcome -> -1
            this is DefaultStage.Complete -> 1
            this is DefaultStage.UserConsent && other is DefaultStage.Welcome -> 1
            this is DefaultStage.UserConsent -> -1
            // A custom stage ranks after Welcome and UserConsent and before Complete. Two custom
            // stages fall to the else branch and compare as 0, so a stable sort such as sorted()
            // keeps the order in which the caller listed them.
            this is CustomStage && other is DefaultStage.UserConsent -> 1
            this is CustomStage && other is DefaultStage.Welcome -> 1
            this is CustomStage && other is DefaultStage.Complete -> -1
            else -> 0
        }
    }

    @Serializable
    sealed class DefaultStage : Stage() {
        /**
         * Both texts default to null in every subclass constructor, and equals ignores them.
         */
        internal abstract val title: String?
        internal abstract val message: String?

        /**
         * Provides space for developer to customise his welcome screen.
         */
        @Serializable
        class Welcome(
            override val title: String? = null,
            override val message: String? = null
        ) : DefaultStage() {

            // Any two Welcome instances are equal even when their title or message differ, so a
            // set keeps only the first one added.
            override fun equals(other: Any?): Boolean {
                return other is Welcome
            }

            // A constant hash per kind matches the type-only equals. The values differ between
            // kinds, so stages of different kinds land in separate buckets.
            override fun hashCode(): Int {
                return 1
            }

        }

        /**
         * Point in which customer user authorises the usage of his facial biometric data.
         */
        @Serializable
        class UserConsent(
            override val title: String? = null,
            override val message: String? = null
        ) : DefaultStage() {

            override fun equals(other: Any?): Boolean {
                return other is UserConsent
            }

            override fun hashCode(): Int {
                return 2
            }
        }

        /**
         * 'Give last words of text' to your customer. Customisable part of success screen.
         */
        @Serializable
        data class Complete(
            override val title: String? = null,
            override val message: String? = null
        ) : DefaultStage() {

            /**
             * Complete is a data class, but these explicit overrides replace the generated equals
             * and hashCode. Only the generated copy, toString and component functions still use
             * title and message.
             */
            override fun equals(other: Any?): Boolean {
                return other is Complete
            }

            override fun hashCode(): Int {
                return Integer.MAX_VALUE
            }
        }
    }

    /**
     * Provides unlimited way of configure experience in your stages regarding to your architecture.
     */
    @Serializable
    sealed class CustomStage : Stage(),
        ContainsIsGuidanceEnabledSetting,
        ContainsLiveCaptureSetting,
        ContainsIsMLAssistantEnabledSetting,
        ContainsRetryLimitSetting {

        /**
         * Null means the integrator did not set a value. The matching set...IfNotSpecified method
         * then replaces it with the global default, and a non-null value is kept.
         */
        internal abstract var isGuidanceEnabled: Boolean?
            set

        internal abstract var useLiveCaptureOnly: Boolean?
            set

        internal abstract var isMLAssistantEnabled: Boolean?
            set

        internal abstract var retryLimit: Int?
            set

        /**
         * Fills the setting in place only while it is null, so an explicit true or false from the
         * integrator survives the global default.
         */
        override fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean) {
            if (isGuidanceEnabled == null) isGuidanceEnabled = isGuidanceEnabledByDefault
        }

        override fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean) {
            if (useLiveCaptureOnly == null) useLiveCaptureOnly = isLiveCaptureOnlyByDefault
        }

        override fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean) {
            if (isMLAssistantEnabled == null) isMLAssistantEnabled = isMLAssistantEnabledByDefault
        }

        override fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimitDefault: Int) {
            // Both null and negative limits are replaced by the default, while zero and positive
            // limits are kept. For example, with a default of 3, a limit of -1 becomes 3 and a
            // limit of 0 stays 0.
            if (retryLimit == null || (retryLimit ?: 0) < 0) retryLimit = retryLimitDefault
        }

        /**
         * Provides support for identity documents. Gives user opportunity to
         * scan document in SDK manually
         */
        @Serializable
        class Document(
            internal val identityDocumentTypesSet: LinkedHashSet<IdentityDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?
        ) : CustomStage(), ContainsCountriesList {

            /**
             * Lets callers write Document() or Document(type, otherTypes...) instead of building
             * the set themselves. Document() gets all four standard identity document types.
             */
            constructor(
                identityDocumentType: IdentityDocumentType? = null,
                vararg identityDocumentTypes: IdentityDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null
            ) : this(
                fillDocumentTypeSet(identityDocumentType, *identityDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit
            )

            /**
             * Only document types with an empty countrySet receive the given countries, and types
             * that already list countries keep their own. The cast changes only the static type,
             * so the addition works only when the underlying set accepts additions.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                identityDocumentTypesSet.forEach {
                    if (it.countrySet.isEmpty())
                        (it.countrySet as MutableSet<Country>).addAll(countries)
                }
            }

            /**
             * Equality by kind alone means two Document stages with different document types still
             * count as duplicates.
             */
            override fun equals(other: Any?): Boolean {
                return other is Document
            }

            override fun hashCode(): Int {
                return 4
            }

            companion object {
                // Given type first, then the others; all standard identity documents when none is given.
                private fun fillDocumentTypeSet(
                    type: IdentityDocumentType?,
                    vararg types: IdentityDocumentType?
                ): LinkedHashSet<IdentityDocumentType> {
                    // When the first type is null, the standard four are returned and any types
                    // passed in the vararg are ignored.
                    return if (type != null) {
                        linkedSetOf(type).apply {
                            // Insertion order is kept, with the first type first and then the
                            // vararg types in the order given.
                            types.filterNotNull().forEach { add(it) }
                        }
                    } else linkedSetOf(
                        IdentityDocumentType.Passport(),
                        IdentityDocumentType.DrivingLicence(),
                        IdentityDocumentType.NationalIdentityCard(),
                        IdentityDocumentType.ResidencePermit()
                    )
                }
            }
        }


        /**
         * Provides support for proof of address documents. Gives user opportunity to
         * scan document in SDK.
         */
        @Serializable
        class ProofOfAddress(
            internal val proofOfAddressDocumentTypesSet: LinkedHashSet<ProofOfAddressDocumentType>,
            override var isGuidanceEnabled: Boolean?,
            override var useLiveCaptureOnly: Boolean?,
            override var isMLAssistantEnabled: Boolean?,
            override var retryLimit: Int?
        ) : CustomStage(), ContainsCountriesList {

            /**
             * Mirrors Document. ProofOfAddress() with no arguments gets all four standard address
             * document types.
             */
            constructor(
                proofOfAddressDocumentType: ProofOfAddressDocumentType? = null,
                vararg proofOfAddressDocumentTypes: ProofOfAddressDocumentType,
                isGuidanceEnabled: Boolean? = null,
                useLiveCaptureOnly: Boolean? = null,
                isMLAssistantEnabled: Boolean? = null,
                retryLimit: Int? = null
            ) : this(
                fillAddressTypesSet(proofOfAddressDocumentType, *proofOfAddressDocumentTypes),
                isGuidanceEnabled,
                useLiveCaptureOnly,
                isMLAssistantEnabled,
                retryLimit
            )

            /**
             * Same rule as Document: only address document types with no countries get the
             * defaults, in place.
             */
            override fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>) {
                proofOfAddressDocumentTypesSet.forEach {
                    if (it.countrySet.isEmpty())
                        (it.countrySet as MutableSet<Country>).addAll(countries)
                }
            }

            override fun equals(other: Any?): Boolean {
                return other is ProofOfAddress
            }

            override fun hashCode(): Int {
                return 6
            }

            companion object {
                // Given type first, then the others; all standard address documents when none is given.
                private fun fillAddressTypesSet(
                    type: ProofOfAddressDocumentType?,
                    vararg types: ProofOfAddressDocumentType?
                ): LinkedHashSet<ProofOfAddressDocumentType> {
                    // As in Document, a null first type returns the four defaults and drops the
                    // vararg types.
                    return if (type != null) {
                        linkedSetOf(type).apply {
                            types.filterNotNull().forEach { add(it) }
                        }
                    } else linkedSetOf(
                        ProofOfAddressDocumentType.UtilityBill(),
                        ProofOfAddressDocumentType.CouncilTaxBill(),
                        ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument(),
                        ProofOfAddressDocumentType.BankStatement()
                    )
                }
            }
        }

        /**
         * Provides support for address input field.
         */
        @Serializable
        class AddressCapture(
            val allowedCountries: List<Country>? = null
        ) : CustomStage() {

            /**
             * None of these settings can be passed to the constructor, so they all start as null
             * and are set only through the global-default methods.
             */
            override var retryLimit: Int? = null
            override var isMLAssistantEnabled: Boolean? = null
            override var useLiveCaptureOnly: Boolean? = null
            override var isGuidanceEnabled: Boolean? = null


            override fun equals(other: Any?): Boolean {
                return other is AddressCapture
            }

            override fun hashCode(): Int {
                return 3
            }
        }

        /**
         * Provides support for face liveness video.
         */
        @Serializable
        data class SelfieVideo(
            override var isGuidanceEnabled: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {
            /**
             * Starts as true rather than null, so setUseLiveCaptureOnlyIfNotSpecified never
             * changes it. It is declared outside the constructor, so the data class's copy and
             * toString leave it out.
             */
            override var useLiveCaptureOnly: Boolean? = true

            override fun equals(other: Any?): Boolean {
                return other is SelfieVideo
            }

            override fun hashCode(): Int {
                return 8
            }
        }

        /**
         * Provides support for face snapshot captured using devices cameras.
         */
        @Serializable
        data class SelfiePhoto(
            override var isGuidanceEnabled: Boolean? = null,
            override var useLiveCaptureOnly: Boolean? = null,
            override var isMLAssistantEnabled: Boolean? = null,
            override var retryLimit: Int? = null
        ) : CustomStage() {

            override fun equals(other: Any?): Boolean {
                return other is SelfiePhoto
            }

            override fun hashCode(): Int {
                return 7
            }
        }

        /**
         * Required identity document has to be electronic one (containing NFC chip).
         */
        @Serializable
        class NFC(
            override var retryLimit: Int? = null
        ) : CustomStage() {
            /**
             * These three start non-null, so their global-default methods leave them unchanged.
             * Only retryLimit can take the global default.
             */
            override var isGuidanceEnabled: Boolean? = true
            override var isMLAssistantEnabled: Boolean? = false
            override var useLiveCaptureOnly: Boolean? = false

            override fun equals(other: Any?): Boolean {
                return other is NFC
            }

            override fun hashCode(): Int {
                return 5
            }
        }
    }
}
