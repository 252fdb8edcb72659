/*
 * Converts a set of Country values to and from a long array in which bit i marks the country with
 * ordinal i, so the encoding depends on Country's declaration order. Decoding walks the set bits
 * to rebuild the EnumSet.
 */
package com.gallerex.sdk.common.data

import java.util.BitSet
import java.util.EnumSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for EnumSet<Country>.
 *
 * Encodes the set as a BitSet of country ordinals, written as a long array.
 */
internal object CountryEnumSetSerializer : KSerializer<EnumSet<Country>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("country_enum_set_descriptor")

    override fun deserialize(decoder: Decoder): EnumSet<Country> {
        val set = BitSet.valueOf(decoder.decodeSerializableValue(LongArraySerializer()))
        val resultEnumSet = EnumSet.noneOf(Country::class.java)

        val countries = Country.values()
        var nextSetBit = set.nextSetBit(0)
        while (nextSetBit >= 0) {
            resultEnumSet.add(countries[nextSetBit])
            // Stops here because adding 1 to Int.MAX_VALUE would overflow.
            if (nextSetBit == Int.MAX_VALUE) break
            nextSetBit = set.nextSetBit(nextSetBit + 1)
        }

        return resultEnumSet
    }

    override fun serialize(encoder: Encoder, value: EnumSet<Country>) {
        // The size is only an initial capacity, and the BitSet grows as bits are set.
        val set = BitSet(value.size)

        value.toSet().forEach { set.set(it.ordinal, true) }

        // For example, ordinals 0 and 2 give bits 101, which is the array [5]. An empty set gives
        // an empty array.
        val ls = set.toLongArray()
        encoder.encodeSerializableValue(LongArraySerializer(), ls)
    }
}
