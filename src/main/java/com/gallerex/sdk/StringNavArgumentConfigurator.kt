/*
 * Sets a navigation argument's type to string when invoked as a builder lambda.
 */
package com.gallerex.sdk

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringNavArgumentConfigurator : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
