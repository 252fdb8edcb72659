/*
 * Sealed set of address capture events: submit, back press, and a country choice carrying its
 * Country.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

sealed interface AddressCaptureEvent {
    object SubmitRequested : AddressCaptureEvent
    object BackPressed : AddressCaptureEvent
    data class CountrySelected(val country: Country) : AddressCaptureEvent
}
