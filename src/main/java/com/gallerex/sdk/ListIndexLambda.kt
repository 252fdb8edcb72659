package com.gallerex.sdk

class ListIndexLambda(items: ArrayList<*>) : (Int) -> Any? {
    val items: List<*> = items

    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        // The looked-up item is discarded; null is always returned.
        items[index]
        return null
    }
}
