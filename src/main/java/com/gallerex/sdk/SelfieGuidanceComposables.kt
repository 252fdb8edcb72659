/*
 * Holds composable lambdas for the selfie video guidance screen; several of them just show
 * ResultScreen's info section or main image. The private screen lambda builds a
 * UserActionScreenView from the title string, the fourth and fifth lambdas as its info area and
 * content, and a visible main action button, while its menu action and button click do nothing.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal object SelfieGuidanceComposables {
    val guidanceLambda1: @Composable ColumnScope.() -> Unit = {
        ResultScreen.InfoSection()
    }

    val guidanceLambda2: @Composable ColumnScope.() -> Unit = {
        ResultScreen.MainImage()
    }

    /**
     * Draws the guidance image at full available height in a 1:1 shape, and the false flag makes
     * aspectRatio try width constraints before height.
     */
    val guidanceLambda3: @Composable () -> Unit = {
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f, false),
            imageRes = R.drawable.selfie_video_capture_guidance_main_image,
            contentDescriptionRes = R.string.selfie_video_capture_guidance_main_image_content_description
        )
    }

    val guidanceLambda4: @Composable ColumnScope.() -> Unit = {
        ResultScreen.InfoSection()
    }

    val guidanceLambda5: @Composable ColumnScope.() -> Unit = {
        ResultScreen.MainImage()
    }

    private val guidanceScreen: @Composable () -> Unit = {
        UserActionScreenView(
            title = stringResource(R.string.selfie_video_capture_guidance_screen_title),
            menuAction = {},
            infoAreaContent = guidanceLambda4,
            content = guidanceLambda5,
            mainActionButtonSettings = ButtonSettings(
                text = stringResource(R.string.selfie_capture_guidance_main_action_button_text),
                isVisible = true,
                onClick = {}),
            screenStyle = ScreenStyle.Default
        )
    }
}
