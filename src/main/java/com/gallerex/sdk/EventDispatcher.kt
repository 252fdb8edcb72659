/*
 * When invoked, sends the captured list item's country to the callback as a CountrySelected event.
 */
package com.gallerex.sdk

internal class EventDispatcher(
    private val callback: (AddressCaptureEvent) -> Unit,
    private val source: CountryListItem
) : () -> Unit {

    override fun invoke() {
        callback(AddressCaptureEvent.CountrySelected(source.country))
    }
}
