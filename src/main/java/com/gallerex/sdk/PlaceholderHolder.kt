/*
 * Empty internal class declaring no properties, members or constructor parameters.
 */
package com.gallerex.sdk

internal class PlaceholderHolder
