/*
 * Turns the network country ISO code from the telephony service into a Country. It returns
 * Country.UNSPECIFIED when the service is missing, the code is null or no constant matches.
 */
package com.gallerex.sdk

import android.content.Context
import android.telephony.TelephonyManager
import com.gallerex.sdk.common.data.Country

internal class NetworkCountryProvider : CountryProvider {
    override fun invoke(): Country {
        val context = SdkInitializer.appContext
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                as? TelephonyManager
        return telephonyManager
            ?.networkCountryIso
            ?.uppercase()
            ?.let { countryIso ->
                try {
                    // valueOf needs the exact constant name, which is why the code is uppercased
                    // first. An unknown code throws IllegalArgumentException, which becomes null
                    // and then UNSPECIFIED.
                    Country.valueOf(countryIso)
                } catch (exception: IllegalArgumentException) {
                    null
                }
            }
            ?: Country.UNSPECIFIED
    }
}
