/*
 * Builds the PreviewView that CameraPreview hosts, through one shared factory instance handed to
 * AndroidView. Each call returns a new view that fills its parent, scaled with FILL_CENTER and
 * using the COMPATIBLE implementation mode.
 */
package com.gallerex.sdk

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView

class CameraPreviewViewFactory : Function1<Context, PreviewView> {

    companion object {
        val instance = CameraPreviewViewFactory()
    }

    override fun invoke(context: Context): PreviewView {
        return PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER // Scale the preview to fill the view
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            implementationMode =
                PreviewView.ImplementationMode.COMPATIBLE // Force preview to use a TextureView
        }
    }
}
