/*
 * Turns Ktor and network exceptions into BaseError values, then decides whether each error stays
 * on screen or ends the activity. mapException sends 4xx responses to mapClientError, which picks
 * an error type from the status code and reads the message from the response body through
 * parseError. Other exception kinds get fixed messages, and network-type failures use the caller's
 * errorCode, or Connectivity if none is given. handleError is applied to the mapped result
 * afterwards.
 */
package com.gallerex.sdk

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import java.net.UnknownHostException

/**
 * The errorCode argument is used only by the Network branches; Common results ignore it.
 */
internal suspend fun mapException(e: Exception, errorCode: GalleRexErrorCode? = null): BaseError {
    return when (e) {
        is ClientRequestException -> {
            mapClientError(e)
        }

        is ServerResponseException -> {
            // A 5xx body is not read; every server error gets the same fixed message.
            BaseError.Common(errorMessage = "Service error")
        }

        is UnknownHostException, is RedirectResponseException -> {
            // Redirect responses are grouped with unknown hosts as network failures.
            BaseError.Network(
                errorCode = errorCode ?: GalleRexErrorCode.Connectivity,
                errorMessage = "Network error"
            )
        }

        is HttpRequestTimeoutException -> {
            BaseError.Network(
                errorCode = errorCode ?: GalleRexErrorCode.Connectivity,
                errorMessage = "request timeout"
            )
        }

        is ConnectTimeoutException -> {
            BaseError.Network(
                errorCode = errorCode ?: GalleRexErrorCode.Connectivity,
                errorMessage = "connect timeout"
            )
        }

        else -> {
            BaseError.Common(errorMessage = "Something went wrong")
        }
    }
}

suspend fun parseErrorMessage(e: ClientRequestException): String {
    return parseError(e).message
}

internal suspend fun mapClientError(e: ClientRequestException): BaseError {
    // Branches match on the integer status code; for example, a 429 response yields an Auth error
    // with the parsed message, the same as 401 and 403.
    return when (e.response.status.value) {
        HttpStatusCode.Unauthorized.value -> {
            BaseError.DisplayableError.Auth(errorMessage = parseErrorMessage(e))
        }

        HttpStatusCode.PayloadTooLarge.value -> {
            BaseError.DisplayableError.Size(errorMessage = parseErrorMessage(e))
        }

        HttpStatusCode.TooManyRequests.value -> {
            BaseError.DisplayableError.Auth(errorMessage = parseErrorMessage(e))
        }

        HttpStatusCode.UnprocessableEntity.value -> {
            // 422 is the only branch that marks the error displayable and keeps the body's type,
            // reading both from one parse.
            val errorPayload = parseError(e)

            BaseError.DisplayableError.Processing(
                errorMessage = errorPayload.message,
                errorType = errorPayload.type,
                isDisplayableToUser = true
            )
        }

        HttpStatusCode.Forbidden.value -> {
            BaseError.DisplayableError.Auth(errorMessage = parseErrorMessage(e))
        }

        else -> {
            // Any other 4xx, such as 400 or 404, becomes Common with the message and type taken
            // from the body.
            val errorPayload = parseError(e)

            BaseError.Common(
                errorMessage = errorPayload.message,
                errorType = errorPayload.type
            )
        }
    }
}

suspend fun parseError(e: ClientRequestException): ParsedError {
    return try {
        // If the body cannot be deserialized, the exception is reported and a default ParsedError
        // is returned, so callers never see a parse failure.
        e.response.body<ParsedError>()

    } catch (e: Exception) {
        reportException(e)
        ParsedError()
    }
}

internal fun handleError(activity: Activity, error: BaseError?): BaseError? {
    // A null error passes through unchanged.
    if (error == null) return null

    // Displayable errors go back to the UI to show; any other error finishes the activity with its
    // code and message, and null is returned so nothing is left to render.
    return if (error.isDisplayableToUser) {
        error
    } else {
        activity.finishWithError(
            error.errorCode,
            error.errorMessage
        )
        null
    }
}
