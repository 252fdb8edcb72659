/*
 * Sealed, serializable error hierarchy in which every error carries a code, a message and a flag
 * saying whether the message may be shown to the user. DisplayableError subtypes pass that flag
 * through their own constructor, while Common and Network leave it at the default false. The
 * @SerialName pins the serialized type name to a fixed string, so it does not follow this class's
 * package or name.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.presentation.common.BaseError")
internal sealed class BaseError(
    open val errorCode: GalleRexErrorCode,
    open val errorMessage: String,
    private val displayable: Boolean = false,
) {

    /**
     * Base rule returns the private constructor flag; DisplayableError overrides this property
     * with its constructor value, which it also passes up as that flag, so both stay equal.
     */
    open val isDisplayableToUser: Boolean
        get() = displayable

    sealed class DisplayableError(
        override val errorCode: GalleRexErrorCode = GalleRexErrorCode.Unknown,
        errorMessage: String,
        override val isDisplayableToUser: Boolean = false,
    ) : BaseError(
        errorCode = errorCode, errorMessage = errorMessage, displayable = isDisplayableToUser
    ) {
        /**
         * Keeps the Unknown code and is not displayable.
         */
        data class Size(override val errorMessage: String) :
            DisplayableError(errorMessage = errorMessage)

        /**
         * Always uses the NotAuthorized code and is never displayable.
         */
        data class Auth(override val errorMessage: String) : DisplayableError(
            errorCode = GalleRexErrorCode.NotAuthorized,
            errorMessage = errorMessage,
            isDisplayableToUser = false,
        )

        data class Processing(
            override val errorMessage: String,
            private val errorType: String,
            override val isDisplayableToUser: Boolean,
        ) : DisplayableError(
            errorMessage = errorMessage,
            isDisplayableToUser = isDisplayableToUser,
        ) {
            /**
             * Trims first, then swaps underscores for spaces, e.g. " invalid_format " becomes
             * "invalid format".
             */
            val errorTypeText = errorType.trim().replace("_"," ")
        }
    }

    data class Common(
        override val errorCode: GalleRexErrorCode = GalleRexErrorCode.Unknown,
        val errorType: String? = null,
        override val errorMessage: String,
    ) : BaseError(
        errorCode = errorCode, errorMessage = errorMessage
    )

    data class Network(
        override val errorCode: GalleRexErrorCode, override val errorMessage: String
    ) : BaseError(
        errorCode = errorCode, errorMessage = errorMessage
    )
}
