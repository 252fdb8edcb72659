@file:JvmName("NavDataDecoder")

package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// Tries each deserializer in turn; the first one that parses the stored nav data wins.
fun <T : NavigationData> SavedStateHandle.decodeNavData(
    vararg deserializers: DeserializationStrategy<out T>
): T {
    // Throws IllegalStateException when nothing is stored under "nav_data".
    val navDataString: String = checkNotNull(get<String>("nav_data"))

    for (strategy in deserializers) {
        try {
            // A parse failure is swallowed so the next deserializer gets a try.
            val navData: T = Json.decodeFromString(strategy, navDataString)
            return navData
        } catch (e: RuntimeException) {
        }
    }

    // Reached when every deserializer fails or none was passed.
    throw NoSuchElementException("Can't parse nav data.")
}
