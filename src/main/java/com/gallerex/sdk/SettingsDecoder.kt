/*
 * Turns a settings JWT into an ApiSettingsModel by reading its urls and options claims. The two
 * groups are decoded in separate try blocks, so a bad options claim still keeps the decoded URLs,
 * and a bad urls claim still lets the options be read. A failure is only logged and leaves that
 * group at the model's defaults.
 */
package com.gallerex.sdk

import android.util.Log
import com.auth0.android.jwt.JWT

object SettingsDecoder {
    internal fun decodeSettings(jwtToken: String): ApiSettingsModel {
        return decodeSettingsFromJwt(jwtToken)
    }

    private fun decodeSettingsFromJwt(jwtToken: String): ApiSettingsModel {
        // The JWT constructor parses the token outside both try blocks, so a malformed token
        // throws to the caller instead of giving defaults.
        val decodedJwt = JWT(jwtToken)
        var apiSettingsModel = ApiSettingsModel()
        try {
            decodeUrls(decodedJwt)?.let { urls ->
                apiSettingsModel = apiSettingsModel.copy(
                    apiUrl = urls["api"],
                    syncUrl = urls["sync"],
                    crossDeviceUrl = urls["crossDevice"],
                )
            }
        } catch (e: Exception) {
            Log.e("IdVerificationSdk", "decodeSettingsFromJwtToken: $e")
        }
        try {
            val options = decodeOptions(decodedJwt)
            // A missing options claim or key falls back to false or 0.0. The counts are Double
            // because Gson reads untyped JSON numbers as Double, so a value of 3 arrives as 3.0. A
            // value of the wrong type throws ClassCastException, which discards this whole copy.
            apiSettingsModel = apiSettingsModel.copy(
                isGalleRexLogoHidden = (options?.get("hideGalleRexLogo") ?: false) as Boolean,
                isCustomLogoEnabled = (options?.get("enableCustomLogo") ?: false) as Boolean,
                isTextBrandEnabled = (options?.get("enableTextBrand") ?: false) as Boolean,
                isCustomCallbacksEnabled = (options?.get("enableCustomCallbacks") ?: false) as Boolean,
                documentInflightTestAttempts = (options?.get("documentInflightTestAttempts") ?: 0.0) as Double,
                nfcReadAttempts = (options?.get("nfcReadAttempts") ?: 0.0) as Double,
                isNFCEnabled = (options?.get("enableNfc") ?: false) as Boolean,
            )
        } catch (e: Exception) {
            Log.e("IdVerificationSdk", "decodeSettingsFromJwtToken: $e")
        }
        return apiSettingsModel
    }

    private fun decodeUrls(decodedJwt: JWT): HashMap<String, String>? {
        return decodedJwt.getClaim("urls").asObject(HashMap::class.java) as? HashMap<String, String>
    }

    private fun decodeOptions(decodedJwt: JWT): Map<String, Any>? {
        return decodedJwt.getClaim("options").asObject(HashMap::class.java) as? Map<String, Any>
    }
}
