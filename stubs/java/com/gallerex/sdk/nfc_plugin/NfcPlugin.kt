// Stands in for the optional NFC plugin (package com.gallerex.sdk.nfc_plugin), a device reader for
// identity-document chips. No reader is attached here, so it reads no chip: every chip read reports
// an error through the given callback, later on the main thread as a reader does, as the plugin does
// when the device has no reader. Its document scan is a camera scan: it takes the picture with the
// device's back camera through CameraX. Only the members the SDK calls are declared.
package com.gallerex.sdk.nfc_plugin

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/** The reader's state as reported to the SDK's callback. */
enum class NFCState { COMPLETED, CANCELLED, ERROR }

/** One report from the reader: its state, the raw chip data once read, or the error text. */
class NfcCallback(
    val nfcState: NFCState,
    val readerResults: String? = null,
    val errorString: String? = null,
)

private const val NO_READER = "No NFC chip reader on this device"

/** Prepares the document reader for this activity; there is no reader to prepare here. */
fun Activity.initializeDocumentReader() {}

/** Starts a chip read; with no reader the callback gets an error. */
fun startNFC(activity: Activity, readAttempts: Int, url: String?, callback: (NfcCallback) -> Unit) {
    Handler(Looper.getMainLooper()).post { callback(NfcCallback(NFCState.ERROR, errorString = NO_READER)) }
}

/** Stops the chip read; nothing is running here. */
fun stopNFC(activity: Activity) {}

/**
 * Starts the reader's document scan: the back camera, bound to the activity, takes one picture, and
 * the callback gets it as the document's image (no portrait, code 0), or no images and an error code.
 */
fun startDocumentScan(activity: Activity, callback: (Bitmap?, Bitmap?, Int) -> Unit) {
    val main = ContextCompat.getMainExecutor(activity)
    val providerFuture = ProcessCameraProvider.getInstance(activity)
    providerFuture.addListener({
        val provider = providerFuture.get()
        val capture = ImageCapture.Builder().build()
        provider.bindToLifecycle(activity as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, UseCaseGroup.Builder().addUseCase(capture).build())
        capture.takePicture(main, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val picture = image.use { it.toBitmap() }
                provider.unbind(capture)
                callback(picture, null, 0)
            }

            override fun onError(exception: ImageCaptureException) {
                provider.unbind(capture)
                callback(null, null, 1)
            }
        })
    }, main)
}

/** Lets the reader read a gallery image; with no reader nothing is read and the callback is not called. */
fun processGalleryImage(image: Bitmap, callback: (Bitmap, Int) -> Unit) {}
