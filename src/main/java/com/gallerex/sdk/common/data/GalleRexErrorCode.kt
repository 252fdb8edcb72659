/*
 * A closed set of error codes, each a singleton object that is both Parcelable and
 * kotlinx-serializable, so a code can travel in an Intent or Bundle and can be encoded as text.
 */
package com.gallerex.sdk.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Error codes delivered to the host in [Result.Error].
 */
@Serializable
sealed class GalleRexErrorCode : Parcelable {
    /**
     * Each code is an object, so identity comparison works.
     */
    @Parcelize @Serializable object Unknown : GalleRexErrorCode()
    @Parcelize @Serializable object NotAuthorized : GalleRexErrorCode()
    @Parcelize @Serializable object JailBroken : GalleRexErrorCode()
    @Parcelize @Serializable object FlowError : GalleRexErrorCode()
    @Parcelize @Serializable object UploadError : GalleRexErrorCode()
    @Parcelize @Serializable object Connectivity : GalleRexErrorCode()
    @Parcelize @Serializable object NoDiskAccess : GalleRexErrorCode()
    @Parcelize @Serializable object NoUserConsent : GalleRexErrorCode()
    @Parcelize @Serializable object NoResult : GalleRexErrorCode()
    @Parcelize @Serializable object UnsupportedDocumentType : GalleRexErrorCode()
    @Parcelize @Serializable object UnsupportedCountryTypeCombination : GalleRexErrorCode()

    /**
     * Prints the object's simple class name, for example NoResult, instead of the default class
     * name with hash code.
     */
    override fun toString(): String = javaClass.simpleName
}
