/*
 * Declares a suspending fetch of a URL that may return null.
 */
package com.gallerex.sdk

internal interface DataFetcher {

    suspend fun fetch(url: String): String?
}
