/*
 * Full-screen zoom preview that takes the bitmap from the ImagePreviewViewModel's view state and
 * stacks three layers in a Box. The image sits at the bottom of the stack, with a top instruction
 * toast and a bottom collapse toast over it. Pinch and drag gestures on the image update a
 * remembered scale and offset. Those values drive a graphicsLayer transform. The collapse toast's
 * reset action calls BaseViewModel.Companion.navigateBack.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Entry point: when viewState.data is null the bitmap is null, so only the two toast columns are
 * drawn.
 */
@Composable
internal fun ImageQualityCheckerZoomView() {
    val viewModel: ImagePreviewViewModel = viewModel()
    val viewState = viewModel.viewState.value
    val bitmap = viewState.data?.bitmap
    // The collapse handler is a reference to the companion's navigateBack, so no view-model
    // instance is captured for it.
    Content(
        bitmap = bitmap,
        onCollapseClick = BaseViewModel.Companion::navigateBack
    )
}

@Composable
private fun Content(
    bitmap: Bitmap?,
    onCollapseClick: () -> Unit
) {
    // Box draws children in declaration order, so the image is placed first and both toast columns
    // overlay it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            MainImage(bitmap = bitmap)
        }
        // The top column is inset 16dp on each side, while the bottom column below has no
        // horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerVertical24Dp()
            ToastDocumentImagePreview(
                message = stringResource(R.string.image_quality_checker_zoom_toast_instructions))
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The collapse toast receives onCollapseClick as its reset action, which is the only
            // way out of this screen shown here.
            ToastDocumentImagePreview(
                icon = R.drawable.expand_icon,
                message = stringResource(R.string.image_quality_checker_zoom_toast_collapse_text),
                reset = onCollapseClick
            )
            SpacerVertical24Dp()
        }
    }
}

@Composable
private fun MainImage(bitmap: Bitmap) {
    // remember has no key, so scale and offset survive recomposition and persist even if a
    // different bitmap is passed in.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Zoom multiplies and pan adds to the stored values; the stored zoom is clamped to 1x-5x. Pinching to
    // 8x then by 0.5 stores 2.5x.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale.value = max(1f, min(5f, scale.value * zoomChange))
        offset.value += panChange
    }

    // The rectangle clip keeps a zoomed or panned image from drawing outside the Box bounds.
    return Box(
        modifier = Modifier
            .clip(shape = RectangleShape)
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Zoom is kept between 1x and 5x
        val newScale = max(1f, min(5f, scale.value))
        // Translation uses the stored scale: a 10px pan at stored scale 2 shifts the image
        // 20px.
        val newOffsetX = offset.value.x
        val newOffsetY = offset.value.y
        // ContentScale.Inside shrinks a bitmap larger than the bounds to fit, but never enlarges a
        // smaller one, so zoom comes only from the graphicsLayer scale.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(R.string.scanner_quality_preview_image_content_description),
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .graphicsLayer(
                    scaleX = newScale,
                    scaleY = newScale,
                    translationX = scale.value * newOffsetX,
                    translationY = scale.value * newOffsetY,
                )
                .transformable(state = state),
            contentScale = ContentScale.Inside
        )
    }
}
