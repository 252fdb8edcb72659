/*
 * Immutable view data with a single flag on whether upload from disk is enabled.
 */
package com.gallerex.sdk

internal data class ScannerCaptureGuidanceViewData(val isUploadFromDiskEnabled: Boolean)
