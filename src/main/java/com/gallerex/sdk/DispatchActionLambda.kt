/*
 * Turns a country list item into a no-argument callback that reports selecting that item's
 * country.
 */
package com.gallerex.sdk

internal class DispatchActionLambda(
    private val onAction: (AddressCaptureEvent) -> Unit,
    private val actionSource: CountryListItem
) : () -> Unit {
    override fun invoke() {
        onAction(AddressCaptureEvent.CountrySelected(actionSource.country))
    }
}
