/*
 * Wraps composable content so everything inside reads the high content alpha from
 * LocalContentAlpha, overriding any lower alpha set further up.
 */
package com.gallerex.sdk

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ContentAlphaProvider(
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalContentAlpha provides ContentAlpha.high,
    content = content
)
