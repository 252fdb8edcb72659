/*
 * Private composable showing mainImageLambda in a placeholder restricted to ratio 1.8.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

@Composable
private fun MainImage() {
    AspectRatioRestrictedContentPlaceholder(1.8f, mainImageLambda)
}
