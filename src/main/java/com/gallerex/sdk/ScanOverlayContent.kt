/*
 * Stores every argument that Overlay needs and renders Overlay with them when invoked, so the
 * overlay can be passed on as a plain composable lambda.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class ScanOverlayContent(
    private val scope: BoxScope,
    private val title: String,
    private val viewState: ViewState,
    private val backgroundColor: Long,
    private val textColor: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val content: @Composable BoxScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Overlay(scope, title, viewState, backgroundColor, textColor, onClick, enabled, content)
    }
}
