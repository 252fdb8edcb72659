/*
 * Holds a composable lambda that draws RecordingInProgressIndicator when invoked.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

val ComposableIntLambda = @Composable
{ RecordingInProgressIndicator() }
