/*
 * Orders guidance steps by numeric timestamp, compared as Long, so fractional values are
 * truncated.
 */
package com.gallerex.sdk

internal object TimestampComparator : Comparator<Pair<GuidanceStep, Number>> {
    override fun compare(o1: Pair<GuidanceStep, Number>, o2: Pair<GuidanceStep, Number>): Int {
        return o1.second.toLong().compareTo(o2.second.toLong())
    }
}
