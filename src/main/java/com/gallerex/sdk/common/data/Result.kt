/*
 * Models a flow's outcome as a parcelable sealed hierarchy: success with per-stage results, an
 * error code with message, or a cancellation that carries no data.
 */
package com.gallerex.sdk.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Result : Parcelable {

    @Parcelize
    data class Success(val stages: Set<StageResult>) : Result()

    @Parcelize
    data class Error(val errorCode: GalleRexErrorCode, val message: String) : Result()

    @Parcelize
    object Canceled : Result()

    sealed class StageResult : Parcelable {
        @Parcelize
        data class Document(val id: String) : StageResult()

        @Parcelize
        data class LivePhoto(val id: String) : StageResult()

        @Parcelize
        data class LiveVideo(val id: String) : StageResult()

        @Parcelize
        data class Address(val id: String) : StageResult()

        @Parcelize
        data class ProofOfAddress(val id: String) : StageResult()
    }
}
