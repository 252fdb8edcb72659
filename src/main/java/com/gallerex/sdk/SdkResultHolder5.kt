/*
 * Plain holder exposing one SdkResultRepository through its sdkResultRepository property.
 */
package com.gallerex.sdk

class SdkResultHolder5(val sdkResultRepository: SdkResultRepository)
