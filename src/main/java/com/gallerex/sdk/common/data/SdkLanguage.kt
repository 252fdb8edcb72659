/*
 * Maps each supported language to a BCP 47 tag from which a Locale is built.
 */
package com.gallerex.sdk.common.data

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
public enum class SdkLanguage (private val languageTag: String) {
    AE("ar-AE"),
    DZ("ar-DZ"),
    DE("de-DE"),
    EN("en-GB"),
    ES("es-ES"),
    FR("fr-FR"),
    IT("it-IT"),
    NL("nl-NL"),
    NO("nb-NO"),
    PL("pl-PL"),
    PT("pt-PT"),
    SV("es-SV"),
    ZH("zh");

    /**
     * ZH has no region in its tag, so its Locale holds only the language.
     */
    internal fun locale(): Locale = Locale.forLanguageTag(languageTag)
}
