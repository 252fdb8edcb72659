package com.gallerex.sdk

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Default sizes: title 32sp is the largest, body 16sp, bodySmall 13sp. Headers and buttons are
 * bold.
 */
data class SdkTypography(
    val header: TextStyle = boldTextStyle(20.sp),
    val title: TextStyle = boldTextStyle(32.sp ),
    val bodyHeader: TextStyle = boldTextStyle(16.sp),
    val body: TextStyle = regularTextStyle(16.sp),
    val bodySmall: TextStyle = regularTextStyle(13.sp),
    val instructions: TextStyle = boldTextStyle(18.sp),
    val button: TextStyle = boldTextStyle(18.sp)
)
