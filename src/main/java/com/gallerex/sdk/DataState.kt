/*
 * Models loading, success or error; only Success requires data, and Error also holds a BaseError.
 */
package com.gallerex.sdk

sealed class DataState<out T> {
    data class Loading<T>(val data: T? = null) : DataState<T>()
    data class Success<T>(val data: T) : DataState<T>()
    internal data class Error<T>(val error: BaseError, val data: T? = null) : DataState<T>()
}
