/*
 * Wraps an array of proof-of-address document types and bases equality, hashing and the string
 * form on the array's contents. Plain arrays compare by identity and print no elements.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

class ProofOfAddressDocumentSelectorViewData(
    val proofOfAddressDocumentTypeArray: Array<ProofOfAddressDocumentType>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses, so only instances of exactly this class
        // can be equal.
        if (javaClass != other?.javaClass) return false

        other as ProofOfAddressDocumentSelectorViewData

        if (!proofOfAddressDocumentTypeArray.contentEquals(other.proofOfAddressDocumentTypeArray)) return false

        return true
    }

    override fun hashCode(): Int {
        // This agrees with equals: the same elements in the same order give the same hash.
        return proofOfAddressDocumentTypeArray.contentHashCode()
    }

    override fun toString(): String {
        return "ProofOfAddressDocumentSelectorViewData(proofOfAddressDocumentTypeArray=${
            proofOfAddressDocumentTypeArray.contentToString()
        })"
    }
}
