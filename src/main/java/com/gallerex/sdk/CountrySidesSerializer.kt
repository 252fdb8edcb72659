/*
 * Custom deserializer that turns a JSON object keyed by Country enum names into a
 * DocumentTypeSettingsApiModel holding one DocumentTypeSettingsDetails per usable entry. Each key
 * is matched against Country and paired with the integer "sides" field of its value. Entries whose
 * key names no Country, or whose sides is missing or not positive, are dropped. Encoding writes
 * nothing.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int

internal object CountrySidesSerializer : KSerializer<DocumentTypeSettingsApiModel> {

    override fun deserialize(decoder: Decoder): DocumentTypeSettingsApiModel {
        require(decoder is JsonDecoder) // Only JSON decoding is supported
        val json = decoder.decodeJsonElement()

        val list = ArrayList<DocumentTypeSettingsDetails>(json.jsonObject.size)

        json.jsonObject.keys.forEach { id ->
            val country = try {
                // valueOf throws IllegalArgumentException for a name outside the enum, so an
                // unknown key becomes null and is skipped below.
                Country.valueOf(id)
            } catch (e: IllegalArgumentException) {
                null
            }
            // A missing "sides" maps to -1, and 0 or -1 both fail the check below; a value that
            // isn't an object, or a sides that isn't an integer, throws instead.
            val sides = json.jsonObject.getValue(id).jsonObject["sides"]?.jsonPrimitive?.int ?: -1

            if (country != null && sides > 0) {
                list.add(DocumentTypeSettingsDetails(country, sides))
            }
        }

        return DocumentTypeSettingsApiModel(list)
    }

    override val descriptor = buildClassSerialDescriptor("doesnt_matter_not_in_use")

    override fun serialize(encoder: Encoder, value: DocumentTypeSettingsApiModel) {
        // Serialization isn't used and thus not implemented
    }
}
