/*
 * Memberless abstract base class; it cannot be instantiated directly, only subclassed.
 */
package com.gallerex.sdk

internal abstract class ViewData
