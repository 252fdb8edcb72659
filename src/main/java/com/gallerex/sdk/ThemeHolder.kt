package com.gallerex.sdk

/**
 * One Config shared by all callers, created on first access to ThemeHolder.
 */
object ThemeHolder {
    val instance = Config(0)
}
