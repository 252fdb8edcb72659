/*
 * Runs a scan on a captured bitmap, then on a blurred copy, and reports one capture result to the
 * view model. If the first scan's state counts as other, that result is reported straight away. If
 * the blurred scan's state does, a Skipped result is reported instead. For a driving licence used
 * as proof of address, a grayscale copy of the blurred image is checked, and a Dismissed result is
 * reported when it is bright. Otherwise the first scan's result is reported, so each run makes
 * exactly one updateCaptureResult call.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import android.graphics.Bitmap
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.coroutineScope

internal class ImagePreprocessingCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val inputBitmap: Bitmap,
) {
    suspend fun run() {
        val allowedImageColorSpaces = viewModel.loadSupportedSchemes()
        // A null scan gives a default DocumentImageAnalyzingResult, which then goes through the
        // same isOther check.
        val captureResult = ScanCoroutine(inputBitmap, allowedImageColorSpaces).scan()
            ?: CaptureResults.DocumentImageAnalyzingResult()
        if (captureResult.state.isOther()) {
            viewModel.updateCaptureResult(captureResult = captureResult)
            return
        }

        // Retry on an ARGB_8888 copy when the toolkit rejects the input bitmap
        val processedBitmap: Bitmap = try {
            Toolkit.blur(inputBitmap, 2)
        } catch (e: IllegalArgumentException) {
            Toolkit.blur(inputBitmap.copy(Bitmap.Config.ARGB_8888, true), 2)
        }

        val blurCaptureResult = ScanCoroutine(processedBitmap, allowedImageColorSpaces).scan()
            ?: CaptureResults.DocumentImageAnalyzingResult()
        if (blurCaptureResult.state.isOther()) {
            viewModel.updateCaptureResult(
                CaptureResults.DocumentImageAnalyzingResult(
                    recognizerState = StateSource.State.Skipped
                )
            )
            return
        }

        val args = viewModel.args
        when (args.proofOfAddressDocumentType) {
            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                val grayscaleBitmap = try {
                    Toolkit.colorMatrix(processedBitmap, Toolkit.greyScaleColorMatrix, floatArrayOf(0f, 0f, 0f, 0f))
                } catch (e: IllegalArgumentException) {
                    Toolkit.colorMatrix(
                        processedBitmap.copy(Bitmap.Config.ARGB_8888, true),
                        Toolkit.greyScaleColorMatrix,
                        floatArrayOf(0f, 0f, 0f, 0f)
                    )
                }
                // Only the bright case stops here; a grayscale image that is not bright falls
                // through and reports the unblurred scan's result.
                if (BitmapBrightness.isBright(bitmap = grayscaleBitmap)) {
                    viewModel.updateCaptureResult(
                        captureResult = CaptureResults.DocumentImageAnalyzingResult(
                            recognizerState = StateSource.State.Dismissed
                        )
                    )
                    return
                }
            }

            else -> Unit
        }
        viewModel.updateCaptureResult(captureResult = captureResult)
    }
}
