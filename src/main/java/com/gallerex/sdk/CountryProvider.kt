/*
 * Supplies a Country each time the provider is invoked as a function.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal interface CountryProvider {
    operator fun invoke() : Country
}
