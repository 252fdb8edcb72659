/*
 * Handler for AddressCaptureEvent that discards every event it receives.
 */
package com.gallerex.sdk

object ViewEventIgnorer : (AddressCaptureEvent) -> Unit {
    override fun invoke(it: AddressCaptureEvent) {
    }
}
