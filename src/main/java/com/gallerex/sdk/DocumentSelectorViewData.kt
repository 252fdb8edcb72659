/*
 * Holds the identity document types offered for selection. It overrides equality and hashing so
 * that two instances compare by array contents, not by array reference as a data class would
 * otherwise do.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.IdentityDocumentType

data class DocumentSelectorViewData(
    val identityDocumentTypesArray: Array<IdentityDocumentType>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentSelectorViewData

        if (!identityDocumentTypesArray.contentEquals(other.identityDocumentTypesArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return identityDocumentTypesArray.contentHashCode()
    }
}
