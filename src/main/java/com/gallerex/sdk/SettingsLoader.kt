package com.gallerex.sdk

interface SettingsLoader {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchSettings(): SupportedDocumentsApiModelContainer

}
