package com.gallerex.sdk

import androidx.compose.runtime.Composable

/**
 * A Description used for describing screens.
 *
 * @param description The text description.
 * @param descriptionTextStyle The style for the text.
 * @param descriptionTextColor The color for the text.
 * @param alignment The alignment for the text.
 * @param isVisible Should this description be shown on screen?
 */
class ComposeStringLambda(
    private val description: String,
    private val descriptionTextStyle: Int,
    private val descriptionTextColor: Long,
    private val alignment: Int,
    private val isVisible: Boolean
) : @Composable() () -> Unit {
    /**
     * Forwards every field unchanged; alignment is passed as textAlign.
     */
    @Composable
    override fun invoke() {
        CardDescriptionText(
            description = description,
            descriptionTextStyle = descriptionTextStyle,
            descriptionTextColor = descriptionTextColor,
            textAlign = alignment,
            isVisible = isVisible
        )
    }
}
