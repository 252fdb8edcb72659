/*
 * Merges dashboard settings with local SDK settings into a single branding image source.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class SettingsCombiner(
  private val apiSettingsRepository: VerificationStateSource,
  private val sdkSettingsRepository: ScannerState,
) {
  /**
   * Emits once both flows have produced a value, then again on each later emission from either.
   * Cases are checked in order, so a custom logo wins over text, and inline text wins over a text
   * resource. A hide flag from either side is passed on as merged. For example, with text enabled
   * and both a string and a resource set, TextString is chosen. With no branding applicable but
   * either hide flag set, the result is NoCustomImage; otherwise it is the default.
   */
  fun combineSettings(): Flow<CustomImageSource> = combine(
    apiSettingsRepository.stateFlow,
    sdkSettingsRepository.getResult(),
  ) { dashboardSetting, localSetting ->

    when {
      // ✅ 1. Custom Logo Drawable
      dashboardSetting.isCustomLogoEnabled && localSetting.customLogoImageResourceId != null ->
        CustomImageSource.DrawableLogo(
          customLogoImageResourceId = localSetting.customLogoImageResourceId,
          merged = dashboardSetting.isGalleRexLogoHidden || localSetting.isDefaultLogoHidden,
        )

      // ✅ 2. Inline Text from string resource
      dashboardSetting.isTextBrandEnabled && localSetting.customImageTextString != null ->
        CustomImageSource.CustomImageText.TextString(
          customImageTextString = localSetting.customImageTextString,
          merged = dashboardSetting.isGalleRexLogoHidden || localSetting.isDefaultLogoHidden,
        )

      // ✅ 3. Text Resource ID
      dashboardSetting.isTextBrandEnabled && localSetting.customImageTextResourceId != null ->
        CustomImageSource.CustomImageText.TextResource(
          customImageTextResourceId = localSetting.customImageTextResourceId,
          merged = dashboardSetting.isGalleRexLogoHidden || localSetting.isDefaultLogoHidden,
        )

      // ✅ 4. No branding
      (dashboardSetting.isGalleRexLogoHidden || localSetting.isDefaultLogoHidden) ->
        CustomImageSource.NoCustomImage

      // ✅ 5. Default
      else -> CustomImageSource.DefaultCustomImage
    }
  }
}
