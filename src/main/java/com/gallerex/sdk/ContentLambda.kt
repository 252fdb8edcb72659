package com.gallerex.sdk

import androidx.compose.runtime.Composable

// Re-runs the address capture screen when its recomposition scope restarts
internal class ContentLambda(
	private val content: AddressCaptureViewModel,
	private val changedFlags: Int
) : @Composable () -> Unit {
	/**
	 * Each invocation composes the address capture screen with the view model held here.
	 */
	@Composable
	override fun invoke() {
		AddressCaptureScreens.AddressCaptureScreen(content = content)
	}
}
