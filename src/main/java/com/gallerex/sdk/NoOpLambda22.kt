/*
 * Shared callback for card items that ignores both its index and card.
 */
package com.gallerex.sdk

internal object NoOpLambda22 : (Int, CardViewData) -> Unit { override fun invoke(index: Int, card: CardViewData) {} }
