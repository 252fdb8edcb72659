package com.gallerex.sdk

/**
 * Marker interface with no members, so implementers take on no obligations.
 */
interface SdkContract
