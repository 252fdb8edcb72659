/*
 * Draws the camera viewfinder overlay for the current capture mode. The pixel screen size feeds
 * CameraUtils.calculateCropRect, and that crop rectangle places every shape: a cut-out left clear
 * of the dark shadow, passport photo and MRZ guides at fixed fractions of the crop, and the
 * auto-scan indicator, whose colour follows the capturing flag and the state. A Failure state adds
 * a green indicator and a checkmark badge.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.StateSource.State.Companion.isOther

internal object ViewFinderScreen {

	@Composable
	fun viewFinder(
		cameraViewMode: CaptureType,
		state: StateSource.State?,
		isCapturing: Boolean
	) {
		// With no state yet, nothing is composed: no shadow, guides or indicator.
		if (state == null)
			return
		val configuration = LocalConfiguration.current
		val density = LocalDensity.current.density
		// Converts the screen size from dp to pixels so the crop shares the Canvas coordinate
		// space; remember keeps the first value across recompositions.
		val screenWidth = remember { (configuration.screenWidthDp * density).toInt() }
		val screenHeight = remember { (configuration.screenHeightDp * density).toInt() }
		// Pixel crop rectangle used to place the passport guides and the scan indicator.
		val cropArea = CameraUtils.calculateCropRect(
			Size(screenWidth, screenHeight),
			cameraViewMode,
			needsPortrait = false
		)
		val size = Size(screenWidth, screenHeight)

		// Cut-out shape of the crop area, left uncovered by the shadow overlay
		val rectPath: Path = Path()
		val screenCropArea: Rect = CameraUtils.calculateCropRect(size, cameraViewMode, false)

		// Card and other documents get an oval cut-out; passport and proof of address a rectangle.
		when (cameraViewMode) {
			// The oval is inscribed in the crop, spanning its top-left to its bottom-right corner.
			CaptureType.DOCUMENT_SCANNER_OTHER -> {
				rectPath.addOval(
					oval = ComposeRect(
						Offset(screenCropArea.left.toFloat(), screenCropArea.top.toFloat()),
						Offset(screenCropArea.right.toFloat(), screenCropArea.bottom.toFloat())
					)
				)
			}
			CaptureType.DOCUMENT_SCANNER_PASSPORT,
			CaptureType.PROOF_OF_ADDRESS_SCANNER -> {
				rectPath.addRect(
					rect = ComposeRect(
						Offset(screenCropArea.left.toFloat(), screenCropArea.top.toFloat()),
						Offset(screenCropArea.right.toFloat(), screenCropArea.bottom.toFloat())
					)
				)
			}
			else -> {}
		}


		// The painters are remembered across recompositions; they are drawn only in passport mode.
		val photoPatternPainter =
			rememberVectorPainter(ImageVector.vectorResource(R.drawable.viewfinder_passport_photo_pattern))
		val mrzPatternPainter =
			rememberVectorPainter(ImageVector.vectorResource(R.drawable.viewfinder_passport_mrz_pattern))
		// The photo guide sits at fixed fractions of the crop: for example, a crop at left 100,
		// top 200, 1000 by 700 gives x 140, y 347 and a size of 230 by 322.
		val photoImageAreaX = cropArea.left + (cropArea.width() * 0.04f)
		val photoImageAreaY = cropArea.top + (cropArea.height() * 0.21f)
		val photoImageAreaWidth = cropArea.width() * 0.23f
		val photoImageAreaHeight = cropArea.height() * 0.46f
		val photoImageAreaCoordinates = PassportShapeCoordinates(
			x = photoImageAreaX.toFloat(),
			y = photoImageAreaY.toFloat(),
			width = photoImageAreaWidth.toFloat(),
			height = photoImageAreaHeight.toFloat(),
		)

		// The MRZ guide spans the full crop width over its bottom quarter; with that same crop it
		// starts at x 100, y 725 and is 1000 by 175.
		val mrzImageAreaX = cropArea.left
		val mrzImageAreaY = cropArea.top + (cropArea.height() * 0.75f)
		val mrzImageAreaWidth = cropArea.right - mrzImageAreaX
		val mrzImageAreaHeight = cropArea.height() * 0.25f
		val mrzImageAreaCoordinates = PassportShapeCoordinates(
			x = mrzImageAreaX.toFloat(),
			y = mrzImageAreaY.toFloat(),
			width = mrzImageAreaWidth.toFloat(),
			height = mrzImageAreaHeight.toFloat(),
		)

		// The outer box clips its children to its bounds; the nested boxes only set alignment,
		// which puts the checkmark badge at the bottom centre.
		Box(
			modifier = Modifier
				.clip(RectangleShape)
				.fillMaxSize()
				.background(ColorPalette.Transparent),
			contentAlignment = Alignment.TopStart
		) {
			Box(
				modifier = Modifier.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {
				Box(
					modifier = Modifier.fillMaxSize(),
					contentAlignment = Alignment.BottomCenter
				) {

					Canvas(modifier = Modifier.fillMaxSize()) {
						// The guides are drawn before the shadow, but they lie inside the crop,
						// where the Difference clip leaves pixels uncovered, so they stay visible.
						if (cameraViewMode == CaptureType.DOCUMENT_SCANNER_PASSPORT) {

							translate(
								photoImageAreaCoordinates.x,
								photoImageAreaCoordinates.y
							) {
								with(photoPatternPainter) {
									draw(
										size = ComposeSize(
											photoImageAreaCoordinates.width,
											photoImageAreaCoordinates.height
										)
									)
								}
							}

							translate(
								mrzImageAreaCoordinates.x,
								mrzImageAreaCoordinates.y
							) {
								with(mrzPatternPainter) {
									draw(
										size = ComposeSize(
											mrzImageAreaCoordinates.width,
											mrzImageAreaCoordinates.height
										)
									)
								}
							}
						}

						// ClipOp.Difference paints the shadow everywhere except the cut-out; for
						// modes outside the when above, the path is empty and the whole screen is
						// shaded.
						clipPath(rectPath, ClipOp.Difference) {
							drawRect(brush = SolidColor(ColorPalette.ShadowDark))
						}


						// The indicator is transparent while capturing; otherwise it is pale only
						// when isOther holds for the state.
						drawAutoScanIndicator(
							cameraViewMode = cameraViewMode,
							rect = cropArea,
							indicatorColor = when {
								isCapturing -> ColorPalette.Transparent
								else -> when {
									state.isOther() -> {
										ColorPalette.Pale
									}
									else -> ColorPalette.Transparent
								}
							}
						)
					}
					// Only in the Failure state does a second canvas redraw the indicator in green
					// over the first one.
					if (state == StateSource.State.Failure) {
						Canvas(modifier = Modifier.fillMaxSize()) {
							drawAutoScanIndicator(
							cameraViewMode = cameraViewMode,
							rect = cropArea,
							indicatorColor = ColorPalette.Green
							)
						}
						// A 64 dp circle, made by a 32 dp corner radius on a green background,
						// carrying a white-tinted checkmark and the scan complete description.
						TintedImage(
							modifier = Modifier
								.width(64.dp)
								.height(64.dp)
								.background(
									ColorPalette.Green,
									RoundedCornerShape(32.dp)
								),
							iconRes = R.drawable.common_check_info_item_icon_checkmark,
							tint = ColorPalette.White,
							contentDescriptionRes = R.string.camera_view_screen_scan_complete_marker
						)
					}
				}
			}
		}
	}
}
