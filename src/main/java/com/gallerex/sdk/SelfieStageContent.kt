/*
 * Composable that renders the selfie stage by showing only InfoSection.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

@Composable
internal fun SelfieStageContent() {
    InfoSection()
}
