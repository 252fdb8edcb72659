package com.gallerex.sdk

/**
 * Sdk screen base view state which is used by the full sdk screen composable
 * functions. It provides screen status information to the associated composables.
 * This is also treated as data class.
 *
 * @property isLoading Tells whether associated screen status is loading with some data or showing a loading widget like circular progress etc.
 * @property data Provide the actual loaded or expected data if any available.
 * @property error Provide error information if there was any exception happened while loading the screen data.
 * @property bottomBarLogo Tells which logo state the associated screen shows at the bottom.
 */
internal data class BaseSdkViewState<VIEW_STATE_DATA_TYPE>(
    val isLoading: Boolean = true,
    val data: VIEW_STATE_DATA_TYPE? = null,
    val error: BaseError? = null,
    val bottomBarLogo: CustomImageSource = CustomImageSource.NoCustomImage
)
