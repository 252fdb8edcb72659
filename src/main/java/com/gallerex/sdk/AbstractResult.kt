/*
 * Declares an empty sealed base class that takes a type parameter bounded by
 * ImageRecognizerStateHolder.
 */
package com.gallerex.sdk

internal sealed class AbstractResult<RESULT_TYPE: ImageRecognizerStateHolder>
