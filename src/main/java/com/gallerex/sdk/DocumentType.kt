package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the type identifier, so moving or renaming the enum does not change it.
 * Constants are encoded by their names, so renaming a constant changes the wire value.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.DocumentType")
public enum class DocumentType {
    /**
     * A passport.
     */
    PASSPORT,

    /**
     * Driving license.
     */
    DRIVING_LICENSE,

    /**
     * National Insurance Number.
     */
    NATIONAL_INSURANCE_NUMBER,

    /**
     * Social Security Number.
     */
    SOCIAL_SECURITY_NUMBER,

    /**
     * Tax Identification Number.
     */
    TAX_IDENTIFICATION_NUMBER,

    /**
     * A utility bill.
     */
    UTILITY_BILL,

    /**
     * National Identity Card.
     */
    NATIONAL_IDENTITY_CARD,

    /**
     * Visa.
     */
    VISA,

    /**
     * Polling Card.
     */
    POLLING_CARD,

    /**
     * Residence Permit.
     */
    RESIDENCE_PERMIT,

    /**
     * Birth Certificate.
     */
    BIRTH_CERTIFICATE,

    /**
     * Bank statement.
     */
    BANK_STATEMENT,

    /**
     * Change of name document.
     */
    CHANGE_OF_NAME,

    /**
     * Tax document.
     */
    TAX_DOCUMENT,

    /**
     * Company Confirmation Statement
     */
    COMPANY_CONFIRMATION_STATEMENT,

    /**
     * Company Annual Accounts
     */
    COMPANY_ANNUAL_ACCOUNTS,

    /**
     * Company Statement of Capital
     */
    COMPANY_STATEMENT_OF_CAPITAL,

    /**
     * Company Change of Address
     */
    COMPANY_CHANGE_OF_ADDRESS,

    /**
     * Company Incorporation
     */
    COMPANY_INCORPORATION,

    /**
     * Company Change of Officers
     */
    COMPANY_CHANGE_OF_OFFICERS,

    /**
     * Company Change of Beneficial Owners
     */
    COMPANY_CHANGE_OF_BENEFICIAL_OWNERS,

    /**
     * Unknown document.
     */
    UNKNOWN,

    /**
     * Any other document.
     */
    OTHER,
    ;

    public companion object {
        /**
         * Declared in the companion, so callers must import it from there. lowercase() does not
         * depend on the locale; DRIVING_LICENSE gives "driving_license".
         */
        public fun DocumentType.lowerCaseName(): String {
            return name.lowercase()
        }
    }
}
