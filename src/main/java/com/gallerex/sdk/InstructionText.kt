/*
 * Thin wrappers around Material `Text` that fix the SDK typography style and theme colors per
 * role, so call sites only pass text and sometimes alignment or color. `SmallBodyText` switches to
 * `MarqueeText` when `marquee` is set. `MarqueeText` pairs a disabled horizontal scroll with a
 * `LaunchedEffect` that scrolls the line to its end, snaps back, and re-keys itself to repeat.
 */
package com.gallerex.sdk

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Uses the header style; alignment is adjustable but defaults to centered.
 */
@Composable
internal fun AlertDialogTitleText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.themeColors.headingTextColor
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.localSdkTypography.header
    )
}

@Composable
internal fun CommonTitleText(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    text: String,
    color: Color = MaterialTheme.themeColors.headingTextColor
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.localSdkTypography.title
    )
}

/**
 * Defaults to plain white instead of a theme color, so the text keeps that color in every theme
 * unless `color` is passed.
 */
@Composable
internal fun InstructionsText(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    text: String,
    color: Color = ColorPalette.White,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.localSdkTypography.instructions
    )
}

/**
 * `textAlign` has no default here, so every caller must choose an alignment.
 */
@Composable
internal fun SubTitleText(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    text: String,
    textAlign: TextAlign,
    color: Color = MaterialTheme.themeColors.subheadingTextColor
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.localSdkTypography.body
    )
}

/**
 * Alignment is fixed to Start and cannot be overridden.
 */
@Composable
internal fun CommonBodyText(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    text: String,
    color: Color = MaterialTheme.themeColors.bodyTextColor
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.localSdkTypography.body
    )
}

@Composable
internal fun SmallBodyText(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    marquee: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.themeColors.bodyTextColor
) {
    // In the marquee branch `maxLines` and `textAlign` are not passed on, so they have no effect;
    // the marquee always renders a single line.
    return if (marquee) {
        MarqueeText(
            modifier = modifier,
            text = text,
            textStyle = MaterialTheme.localSdkTypography.bodySmall,
            color = color
        )
    } else {
        Text(
            modifier = modifier,
            text = text,
            color = color,
            textAlign = textAlign,
            maxLines = maxLines,
            style = MaterialTheme.localSdkTypography.bodySmall
        )
    }
}

@Composable
internal fun MarqueeText(modifier: Modifier, text: String, textStyle: TextStyle, color: Color) {
    // `maxValue` of this state is how far the measured text extends past the visible width, which
    // is the scroll target below.
    val scrollState = rememberScrollState()
    // Its value carries no meaning; only its changes matter, because it is the effect key.
    val shouldScroll = remember { mutableStateOf(true) }
    // treat this as a "trigger" for marquee animation, and call it inside LaunchedEffect
    LaunchedEffect(shouldScroll.value) {
        // Bezier control points (0,0) and (0,0) give x(t)=t³ and y(t)=t³, so the easing is linear
        // and the speed stays constant. One pass waits 200 ms and then scrolls for 10 s.
        val animation = tween<Float>(durationMillis = 10000, delayMillis = 200, easing = CubicBezierEasing(0f, 0f, 0f, 0f))
        //new target value (not previous) for scrollState is a totalWidth of a text that was automatically made scrollable
        scrollState.animateScrollTo(scrollState.maxValue, animation)
        // will not animate here
        scrollState.scrollTo(0)
        // Flipping the key cancels this effect and launches it again, so the scroll-and-reset
        // cycle repeats for as long as the composable stays composed.
        shouldScroll.value = !shouldScroll.value
    }
    // `maxLines` = 1 keeps the text on one line, so it extends sideways and gives the scroll state
    // a range to travel.
    Text(
        // scrolled only by the animation, not by user gestures
        modifier = modifier.horizontalScroll(scrollState, enabled = false),
        text = text, // scrolling text value
        color = color,
        // hide the part that not scrolled
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
