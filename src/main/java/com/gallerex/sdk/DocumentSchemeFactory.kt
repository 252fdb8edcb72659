/*
 * Chooses the image processor for a document capture. Live capture gets CaptureResults configured
 * with a face flag and a check count, and other captures get a FixedResult wrapping a default
 * analyzing result.
 */
package com.gallerex.sdk

internal object DocumentSchemeFactory {

    fun createDocumentScheme(
        documentType: DocumentType,
        supportedDocumentScheme: SupportedDocumentScheme,
        useLiveCapture: Boolean,
        isTwoSided: Boolean,
        mrzRequired: Boolean?,
    ): ImageProcessor<CaptureResults.DocumentImageAnalyzingResult> {
        return if (useLiveCapture) {
            // Passports always count, driving licences count only when mrzRequired is true, and
            // any type counts when the scheme marks faceOnFront.
            val hasFaceOnFront =
                documentType == DocumentType.PASSPORT || (documentType == DocumentType.DRIVING_LICENSE && mrzRequired == true) || (supportedDocumentScheme.faceOnFront == true)

            // Examples: two-sided with mrzRequired true gives 10; two-sided with false or null
            // gives 3; single-sided gives 0.
            val requiredChecks = when {
                isTwoSided -> when {
                    mrzRequired == true -> 10
                    else -> 3
                }

                else -> 0
            }

            CaptureResults(hasFaceOnFront, requiredChecks)
        } else {
            FixedResult(
                CaptureResults.DocumentImageAnalyzingResult()
            )
        }
    }
}
