/*
 * Pairs base64 document data with its key and format, which defaults to JPG. fileName joins type,
 * classification, country and side with underscores, appends the format, then lowercases
 * everything.
 */
package com.gallerex.sdk

internal data class DocumentModel(
    val documentMetaInfoModel: DocumentKey,
    val base64encodedData: String,
    val encodedDataType: EncodedDataType = EncodedDataType.JPG,
) {
    enum class EncodedDataType {
        JPG,
        PNG,
        PDF,
    }

    val fileName: String =
        "${documentMetaInfoModel.documentType.name}_${documentMetaInfoModel.classification}_${documentMetaInfoModel.country}_${documentMetaInfoModel.side}.$encodedDataType".lowercase()
}
