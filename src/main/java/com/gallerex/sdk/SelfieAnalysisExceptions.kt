package com.gallerex.sdk

/** The video frame analysis found a face result without any face parts. */
internal class EmptySelfieException : Exception("No face parts found")

/** The video frame was too blurry to analyse. */
internal class BlurException : Exception("Frame too blurry")
