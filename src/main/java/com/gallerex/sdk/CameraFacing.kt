package com.gallerex.sdk

enum class CameraFacing {
    FRONT,
    BACK;

    /**
     * toLowerName maps FRONT to "front" and BACK to "back"; lowercase() ignores the device locale.
     */
    internal object CameraFacingUtils {

        /**
         * Get the camera facing [String] representation
         */
        fun CameraFacing.toLowerName(): String = name.lowercase()

    }
}
