/*
 * Builds the shared screen frame: a surface holding a title bar with a back button, the screen's
 * content, an optional loading overlay, and a footer logo picked from a CustomImageSource.
 * ScreenView chooses between two layouts. Overlay stacks every layer over the full screen, so
 * content can run beneath the bar and footer. Column puts content in a padded area below the bar.
 * Both layouts call TopBar and Logo, and both block taps on the content while showLoader is true.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.CustomImageSource.CustomImageText
import com.gallerex.sdk.CustomImageSource.DefaultCustomImage
import com.gallerex.sdk.CustomImageSource.DrawableLogo
import com.gallerex.sdk.CustomImageSource.NoCustomImage

/**
 * The surface is filled with backgroundColor, while contentColor is used only for the title text.
 * The caller provides content and the back action; the rest comes from the theme unless
 * overridden.
 */
@Composable
internal fun ScreenView(
    screenTitle: String,
    bottomLogoState: CustomImageSource,
    useOverlayLayout: Boolean = false,
    topBarColor: Color = ColorPalette.Transparent,
    contentColor: Color = MaterialTheme.themeColors.backgroundContentColor,
    backgroundColor: Color = MaterialTheme.themeColors.backgroundColor,
    onBackButtonClick: () -> Unit,
    showLoader: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    Surface(color = backgroundColor) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // The two branches receive the same arguments in the same order and differ only in how
            // the layers are placed.
            if (useOverlayLayout) {
                Overlay(
                    screenTitle,
                    bottomLogoState,
                    topBarColor,
                    contentColor,
                    onBackButtonClick,
                    showLoader,
                    content
                )
            } else {
                // This resolves to the private Column below, not the foundation layout, because
                // the arguments are positional and match its parameter list.
                Column(
                    screenTitle,
                    bottomLogoState,
                    topBarColor,
                    contentColor,
                    onBackButtonClick,
                    showLoader,
                    content
                )
            }
        }
    }
}

/**
 * Children of a Box are drawn in call order, later ones on top. Content therefore sits at the
 * bottom of the stack, then the loader, then the bar, then the logo.
 */
@Composable
private fun BoxScope.Overlay(
    screenTitle: String,
    bottomLogoState: CustomImageSource,
    topBarColor: Color,
    contentColor: Color,
    onBackButtonClick: () -> Unit,
    showLoader: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    content()

    if (showLoader) {
        // A clickable with an empty action and no indication consumes taps across the whole
        // screen, so content underneath cannot be pressed while loading. It shows no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(true, null, Role.Image, {}),
            contentAlignment = Alignment.Center
        ) {
            InfiniteCircularIndicator()
        }
    }
    // The bar is drawn after the loader, so the back button stays on top of the tap-blocking layer
    // and still works during loading.
    TopBar(
        screenTitle,
        topBarColor,
        contentColor,
        onBackButtonClick = onBackButtonClick
    )
    // This full-size box only pins the logo to the bottom centre, above every other layer.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Logo(bottomLogoState)
    }
}

/**
 * The bar takes its own height and the content gets the rest, so here content never sits under the
 * bar.
 */
@Composable
private fun Column(
    screenTitle: String,
    bottomLogoState: CustomImageSource,
    topBarColor: Color,
    contentColor: Color,
    onBackButtonClick: () -> Unit,
    showLoader: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // This is the foundation Column; the named arguments match only that overload.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                screenTitle,
                topBarColor,
                contentColor,
                onBackButtonClick = onBackButtonClick
            )
            // The 28dp bottom padding is larger than the 16dp on the other sides, leaving extra
            // space above the footer logo.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp, 16.dp, 16.dp, 28.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
                // The loader covers only this padded content box, so the bar and footer stay
                // outside the tap-blocking area.
                if (showLoader) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(true, null, Role.Image, {}),
                        contentAlignment = Alignment.Center
                    ) {
                        InfiniteCircularIndicator()
                    }
                }
            }
        }
        // The logo is placed after the Column inside a bottom-aligned Box, so it is drawn over the
        // bottom of the content area.
        Logo(bottomLogoState)
    }
}

/**
 * NoCustomImage shows the built-in text logo, while DefaultCustomImage shows nothing. DrawableLogo
 * and CustomImageText show the custom mark, and when merged is true they add an ampersand and the
 * built-in logo.
 */
@Composable
private fun Logo(state: CustomImageSource) {
    when (state) {
        NoCustomImage -> Image(
            painter = painterResource(id = R.drawable.comply_cube_text_logo),
            contentDescription = stringResource(id = R.string.bottom_bar_logo_content_description),
            modifier = Modifier.padding(8.dp)
        )

        // Leaving this branch empty is what hides the footer for this state.
        DefaultCustomImage -> {
        }

        is DrawableLogo -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // All children in the row are weighted, so width is split by weight. When merged,
                // the split is 0.39 / 0.22 / 0.39, which is 39%, 22% and 39% of the row. Otherwise
                // the one weight of 1 takes the full width. CenterEnd pushes the custom logo
                // toward the ampersand.
                Image(
                    painter = painterResource(id = state.customLogoImageResourceId),
                    contentDescription = stringResource(id = R.string.bottom_bar_logo_content_description),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .weight(if (state.merged) .39f else 1f),
                    alignment = Alignment.CenterEnd
                )
                if (state.merged) {
                    // Dividing the style size by fontScale cancels the system font scale. For
                    // example, 18sp at a scale of 1.3 becomes about 13.85sp, which renders like
                    // 18sp at scale 1, so the footer text keeps a fixed size.
                    Text(
                        text = stringResource(id = R.string.bottom_logo_ampersand),
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .weight(.22f),
                        color = MaterialTheme.themeColors.bodyTextColor,
                        fontSize = MaterialTheme.localSdkTypography.bodyHeader.fontSize / LocalDensity.current.fontScale,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.localSdkTypography.bodyHeader
                    )
                    // CenterStart keeps the built-in logo next to the ampersand, mirroring the
                    // CenterEnd on the custom side.
                    Image(
                        painter = painterResource(id = R.drawable.comply_cube_text_logo),
                        contentDescription = stringResource(id = R.string.bottom_bar_logo_content_description),
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                            .weight(.39f),
                        alignment = Alignment.CenterStart
                    )
                }
            }
        }

        is CustomImageText -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // the version placeholder is shown as the SDK version
            val customImageText = when (state) {
                is CustomImageText.TextResource -> stringResource(id = state.customImageTextResourceId)
                is CustomImageText.TextString -> if (state.customImageTextString == "###VER2!0N###") "1.0.4" else state.customImageTextString
            }
            // TextAlign.End right-aligns the custom text inside its weighted share, so when merged
            // it ends right beside the ampersand.
            Text(
                text = customImageText,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(if (state.merged) .39f else 1f),
                color = MaterialTheme.themeColors.bodyTextColor,
                fontSize = MaterialTheme.localSdkTypography.bodyHeader.fontSize / LocalDensity.current.fontScale,
                textAlign = TextAlign.End,
                style = MaterialTheme.localSdkTypography.bodyHeader
            )
            if (state.merged) {
                Text(
                    text = stringResource(id = R.string.bottom_logo_ampersand),
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .weight(.22f),
                    color = MaterialTheme.themeColors.bodyTextColor,
                    fontSize = MaterialTheme.localSdkTypography.bodyHeader.fontSize / LocalDensity.current.fontScale,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.localSdkTypography.bodyHeader
                )
                // Here the bottom padding is 4dp rather than the 8dp used in the drawable case,
                // and the padding is applied after the weight.
                Image(
                    painter = painterResource(id = R.drawable.comply_cube_text_logo),
                    contentDescription = stringResource(id = R.string.bottom_bar_logo_content_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(.39f)
                        .padding(top = 8.dp, bottom = 4.dp),
                    alignment = Alignment.CenterStart
                )
            }
        }

        else -> {
        }
    }
}

/**
 * ScreenView never passes iconColor, so on every screen shown here the back icon is tinted with
 * the default value.
 */
@Composable
private fun TopBar(
    screenTitle: String,
    topBarColor: Color,
    contentColor: Color,
    iconColor: Color = Color.Unspecified,
    onBackButtonClick: () -> Unit
) {
    // The title is centred by filling the width. The colour passed as the bar's contentColor is
    // the theme background, but the title text uses the contentColor parameter instead, so only
    // the bar's own defaults follow the theme value. Elevation 0 removes the bar's shadow.
    TopAppBar(
        backgroundColor = topBarColor,
        contentColor = MaterialTheme.themeColors.backgroundColor,
        title = {
            Text(
                text = screenTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.dp),
                color = contentColor,
                fontSize = MaterialTheme.localSdkTypography.title.fontSize / LocalDensity.current.fontScale,
                textAlign = TextAlign.Center,
                style = MaterialTheme.localSdkTypography.title
            )
        },
        modifier = Modifier,
        navigationIcon = { BackButton(iconColor, onBackButtonClick) },
        elevation = 0.dp
    )
}

/**
 * The icon is fixed at 24dp inside the IconButton's touch target and is described for
 * accessibility by a string resource.
 */
@Composable
private fun BackButton(
    iconColor: Color,
    onBackClick: () -> Unit
) {
    IconButton(onClick = onBackClick) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.back_button),
            contentDescription = stringResource(id = R.string.top_bar_back_button_content_description),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
