package com.gallerex.sdk

import kotlinx.serialization.Serializable

/**
 * Base of the @Serializable data passed between screens in the "nav_data" route argument.
 */
@Serializable
abstract class NavigationData
