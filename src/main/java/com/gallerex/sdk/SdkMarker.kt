package com.gallerex.sdk

/** Marker interface without members. */
interface SdkMarker
