/*
 * A suspend predicate that returns true only for DataState.Success, whatever its payload.
 */
package com.gallerex.sdk

internal class IsSuccessResultFilter : suspend (DataState<*>) -> Boolean {
    override suspend fun invoke(result: DataState<*>): Boolean {
        return result is DataState.Success<*>
    }
}
