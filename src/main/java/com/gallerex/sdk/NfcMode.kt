/*
 * Enum with two constants, nfc_r then nfc, in ordinal order.
 */
package com.gallerex.sdk

internal enum class NfcMode {
    nfc_r, nfc
}
