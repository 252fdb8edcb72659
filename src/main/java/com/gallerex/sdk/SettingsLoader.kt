/*
 * Suspending contract that fetches settings as a supported-documents container.
 */
package com.gallerex.sdk

internal interface SettingsLoader {

    suspend fun fetchSettings(): SupportedDocumentsApiModelContainer

}
