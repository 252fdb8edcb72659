/*
 * Returns a device IP address as text, or an empty string when none is found.
 */
package com.gallerex.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter

internal fun Context.getIpAddress(): String {
    var ipAddress = ""
    // On M and later it scans the link addresses of the active network and keeps the last one
    // whose text contains a dot, which leaves out colon-only IPv6 forms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val service = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        // If the service is not a ConnectivityManager, the empty string is returned.
        if (service is ConnectivityManager) {
            val activeNetwork = service.activeNetwork
            // without an active network there is no address to report
            val linkProperties = service.getLinkProperties(activeNetwork) ?: return ipAddress
            linkProperties.linkAddresses.forEach {
                if (it.address?.hostAddress?.contains(".") == true) {
                    ipAddress = it.address?.hostAddress ?: ""
                }
            }
        }
    } else {
        // Below M it reads the Wi-Fi connection info, and formatIpAddress turns the int address
        // into dotted text.
        val service = applicationContext.getSystemService(Context.WIFI_SERVICE)
        val address = (service as WifiManager).connectionInfo.ipAddress
        ipAddress = Formatter.formatIpAddress(address)
    }

    return ipAddress
}
