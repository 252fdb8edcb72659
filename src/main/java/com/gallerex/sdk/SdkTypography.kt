package com.gallerex.sdk

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Default sizes: title 32sp is the largest, body 16sp, bodySmall 13sp. Headers and buttons are
 * bold.
 */
data class SdkTypography(
    val header: TextStyle = SdkTypography2.boldTextStyle(20.sp),
    val title: TextStyle = SdkTypography2.boldTextStyle(32.sp ),
    val bodyHeader: TextStyle = SdkTypography2.boldTextStyle(16.sp),
    val body: TextStyle = SdkTypography2.regularTextStyle(16.sp),
    val bodySmall: TextStyle = SdkTypography2.regularTextStyle(13.sp),
    val instructions: TextStyle = SdkTypography2.boldTextStyle(18.sp),
    val button: TextStyle = SdkTypography2.boldTextStyle(18.sp)
)
