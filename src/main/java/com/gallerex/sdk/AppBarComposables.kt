/*
 * Draws a Material-style top bar. BoxAppBar supplies a coloured, elevated Surface around a
 * full-width, padded Box. BoxTopAppBar fills that Box with a navigation slot or a spacer, a title
 * and end-aligned actions. The Box aligns its children at TopStart, so the three slots are layered
 * rather than laid out one after another, and each slot's own width and arrangement decide where
 * it lands. The modifiers below are top-level values, built once and reused by every call.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val TopAppBarHeight = 56.dp

// Next two are for adjusting navigation icon positions
private val NavigationWidth = 4.dp
/**
 * The spacer is 16dp - 4dp = 12dp wide and is used only when no navigation icon is passed.
 */
private val navigationSpacerModifier = Modifier.width(16.dp - NavigationWidth)

/**
 * The navigation slot fills the bar height and is 72dp - 4dp = 68dp wide, so the icon sits
 * vertically centred at its start.
 */
private val actionsModifier = Modifier.fillMaxHeight().width(72.dp - NavigationWidth)

/**
 * By default contentColor is contentColorFor(backgroundColor), and the Surface passes it on, so
 * icons and text inherit a colour that matches the background.
 */
@Composable
fun BoxTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.themeColors.backgroundColor,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    BoxAppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        modifier = modifier
    ) {
        // The start action
        if (navigationIcon != null)
            Row(
                modifier = actionsModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // High alpha draws the icon at full emphasis. The actions further down get medium
                // alpha and a full-size Row arranged to End, which pushes them against the bar's
                // right edge.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIcon
                )
            }
        else
            Spacer(navigationSpacerModifier)

        // The title
        Row(
            Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title inherits the SDK header text style unless the title lambda sets its own
            // style.
            ProvideTextStyle(
                MaterialTheme.localSdkTypography.header,
                title
            )
        }

        // The end action
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
            content = {
                Row(
                    Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    content = actions
                )
            }
        )
    }
}

/**
 * Callers position the content themselves, because every child of the Box sits at TopStart unless
 * it sets its own alignment.
 */
@Composable
fun BoxAppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The Surface draws the background and the shadow for the given elevation, and provides
    // contentColor to everything inside it.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // The padding comes before the height, so the 56dp height is applied inside the content
        // padding.
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(AppBarDefaults.ContentPadding)
                .height(TopAppBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The content runs in BoxScope, so callers can use align() on individual children.
            content()
        }
    }
}
