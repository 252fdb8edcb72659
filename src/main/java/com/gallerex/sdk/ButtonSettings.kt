/*
 * Bundles a button's label, enabled flag and click callback.
 */
package com.gallerex.sdk

data class ButtonSettings(

    val buttonText: String,

    val enabled: Boolean,

    val onClick: () -> Unit
)
