/*
 * Callback object that ignores its argument and reports the stored position and item to
 * onItemSelected.
 */
package com.gallerex.sdk

internal class ItemSelectionHandler(
    val onItemSelected: (position: Int, item: CardViewData) -> Unit,
    val position: Int,
    val item: CardViewData
) : (CardViewData) -> Unit {
    override fun invoke(it: CardViewData) {
        onItemSelected(position, item)
    }
}
