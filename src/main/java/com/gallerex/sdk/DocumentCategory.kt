/*
 * Lists the document categories; a static helper lowercases a constant's name, so PROOF_OF_ADDRESS
 * becomes proof_of_address.
 */
package com.gallerex.sdk

enum class DocumentCategory {
    PROOF_OF_IDENTITY, SOURCE_OF_WEALTH, SOURCE_OF_FUNDS, PROOF_OF_ADDRESS, COMPANY_FILING, OTHER;

    object DocumentCategoryFormatter {
        @JvmStatic
        fun toLowerCaseName(category: DocumentCategory): String {
            return category.name.lowercase()
        }
    }
}
