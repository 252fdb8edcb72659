package com.gallerex.sdk

import java.io.File

// Holds a reference to a temporary file
internal object TempFileHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var tempFile: File

    fun deleteTempFile() {
        // Exceptions are swallowed, including an unassigned tempFile; delete's false result is
        // ignored.
        try {
            tempFile.delete()
        } catch (_: Exception) {
        }
    }
}
