/*
 * A guidance step holding a list of words and a locale.
 */
package com.gallerex.sdk

import java.util.Locale

internal data class VoiceChallenge(
    val wordsList: List<String>,
    val locale: Locale,
) : GuidanceStep
